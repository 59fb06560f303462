// Stand-in for RevenueCat's StoreTransaction: the record of a completed purchase (only when a test made the user
// paid); the app reads nothing from it.
package com.revenuecat.purchases.models;

public class StoreTransaction {
}
