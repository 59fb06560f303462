// Stand-in for RevenueCat's LogLevel: the log level the app sets on the stand-in Purchases.
package com.revenuecat.purchases;

public enum LogLevel {
    /**
     * Only DEBUG here; RevenueCat's LogLevel has more levels.
     */
    DEBUG
}
