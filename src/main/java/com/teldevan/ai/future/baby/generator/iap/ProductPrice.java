/*
 * Holds display price strings for the weekly, monthly and yearly plans in a shared static
 * instance, built with the no-argument constructor when the class loads. Prices are null until
 * their setters are called, and the getters return whatever was last set.
 */
package com.teldevan.ai.future.baby.generator.iap;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class ProductPrice implements PurchasesUpdatedListener {
    public static ProductPrice productPrice = new ProductPrice();

    private BillingClient billingClient;
    private Context context;
    private Activity activity;
    private String weekprice, montlyprice, yearprice;

    public ProductPrice(){

    }
    public ProductPrice(Context context) {
        this.context=context;
    }

    /**
     * Returns the static shared instance, not the receiver, so any ProductPrice object reaches the
     * same stored prices.
     */
    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public String getWeekprice() {
        return weekprice;
    }

    public void setWeekprice(String weekprice) {
        this.weekprice = weekprice;
    }

    public String getYearprice() {
        return yearprice;
    }

    public void setYearprice(String yearprice) {
        this.yearprice = yearprice;
    }

    public String getMontlyprice() {
        return montlyprice;
    }

    public void setMontlyprice(String montlyprice) {
        this.montlyprice = montlyprice;
    }

    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {}



    public void endBilling() {
        // Ends the connection only when a client exists and is CONNECTED, so calling it again
        // after the connection has ended does nothing.
        if(billingClient != null && billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            billingClient.endConnection();
        }
    }
}
