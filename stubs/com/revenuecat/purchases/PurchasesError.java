// Stand-in for RevenueCat's PurchasesError: why a call on the stand-in Purchases failed.
package com.revenuecat.purchases;

public class PurchasesError {
    private final String message;

    PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
