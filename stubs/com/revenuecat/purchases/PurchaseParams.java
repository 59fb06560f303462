// Stand-in for RevenueCat's PurchaseParams: which package a purchase on the stand-in Purchases is for.
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    final Package pkg;

    private PurchaseParams(Package pkg) {
        this.pkg = pkg;
    }

    public static class Builder {
        private final Package pkg;

        public Builder(Activity activity, Package pkg) {
            // The activity is ignored; RevenueCat starts the store's purchase flow from it.
            this.pkg = pkg;
        }

        public PurchaseParams build() {
            return new PurchaseParams(pkg);
        }
    }
}
