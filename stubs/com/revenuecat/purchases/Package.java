// Stand-in for RevenueCat's Package: a purchasable package of the stand-in billing, its identifier and product.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public class Package {
    final String identifier;
    private final StoreProduct product;

    Package(String identifier, StoreProduct product) {
        this.identifier = identifier;
        this.product = product;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
