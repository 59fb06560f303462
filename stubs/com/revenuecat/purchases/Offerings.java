// Stand-in for RevenueCat's Offerings: the stand-in billing's offerings by identifier.
package com.revenuecat.purchases;

import java.util.Map;

public class Offerings {
    private final Map<String, Offering> all;

    Offerings(Map<String, Offering> all) {
        this.all = all;
    }

    /**
     * No getCurrent here, unlike RevenueCat's Offerings.
     */
    public Offering get(String identifier) {
        return all.get(identifier);
    }
}
