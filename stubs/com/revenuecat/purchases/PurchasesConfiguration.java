// Stand-in for RevenueCat's PurchasesConfiguration: the settings given to Purchases.configure (the stand-in billing
// uses none of them).
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    private PurchasesConfiguration() {
    }

    public static class Builder {
        public Builder(Context context, String apiKey) {
        }

        public Builder showInAppMessagesAutomatically(boolean show) {
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
