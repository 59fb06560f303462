// Stand-in for RevenueCat's EntitlementInfo: whether one entitlement is active.
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final boolean active;

    EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
