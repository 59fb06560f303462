// Stand-in for RevenueCat's StoreProduct: the product behind a package of the stand-in billing, with its price.
package com.revenuecat.purchases.models;

public class StoreProduct {
    private final Price price;

    public StoreProduct(Price price) {
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }
}
