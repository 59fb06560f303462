// Stand-in for RevenueCat's Purchases (a billing service): there is no store here, so the user is never paid.
// Offerings carry the packages the app asks for ("week_pack", "year_pack") with plain prices; a purchase fails
// with a "purchase not allowed" error; customer info has no active entitlement. Only a test's own call to
// setPaidForTest(true) makes the user paid (then purchases complete and "premium" is active). Callbacks run on the
// main thread, as RevenueCat's do.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Purchases {
    private static Purchases sharedInstance;
    private static volatile boolean paidForTest;

    private Purchases() {
    }

    /**
     * Each call replaces the shared instance, and the configuration, with its API key and app user
     * id, is ignored.
     */
    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) throw new IllegalStateException("Purchases is not configured");
        return sharedInstance;
    }

    /** The stand-in writes no log of its own. */
    public static void setLogLevel(LogLevel level) {
    }

    /** For tests only: makes the user paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        Map<String, Offering> all = new HashMap<>();
        all.put("week_pack", offering("week_pack", "$4.99"));
        all.put("year_pack", offering("year_pack", "$39.99"));
        Offerings offerings = new Offerings(all);
        onMain(() -> callback.onReceived(offerings));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        if (paidForTest) {
            CustomerInfo info = customerInfo();
            onMain(() -> callback.onCompleted(new StoreTransaction(), info));
        } else {
            PurchasesError error = new PurchasesError(
                    "Purchase of " + params.pkg.identifier + " not allowed: no store is available");
            onMain(() -> callback.onError(error, false));
        }
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        CustomerInfo info = customerInfo();
        onMain(() -> callback.onReceived(info));
    }

    private static Offering offering(String id, String price) {
        return new Offering(Collections.singletonList(new Package(id, new StoreProduct(new Price(price)))));
    }

    private static CustomerInfo customerInfo() {
        return new CustomerInfo(new EntitlementInfos(paidForTest
                ? Collections.singletonMap("premium", new EntitlementInfo(true))
                : Collections.<String, EntitlementInfo>emptyMap()));
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
