/*
 * Drives a Google Play subscription purchase and turns an acknowledged purchase into premium state
 * and a screen change. initiatePurchaseForProduct starts the billing flow for one product's first
 * subscription offer. Play then reports results through onPurchasesUpdated, which passes each
 * purchase to handlePurchase. handlePurchase acknowledges purchased, unacknowledged items; only
 * after Play confirms the acknowledgment does it mark the user premium through the CommonMethods
 * singleton, navigate and store the GO_PREMIUM flag. Navigation casts the stored context to
 * Activity, so the context given to the constructor must be an Activity.
 */
package com.teldevan.ai.future.baby.generator.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.List;

public class BillingSubscription implements PurchasesUpdatedListener {
    private BillingClient billingClient;
    private BillingResult billingResult;
    private Context context;
    /**
     * Static, so every new instance reopens AIBabyHangover_Pref and replaces the preferences and
     * editor seen by all instances and by any class reading these fields.
     */
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editors;
    /**
     * Chooses the navigation after a purchase in the acknowledgment callback: MsgServices goes
     * back, AiBabyPro finishes the screen, and any other value, including empty or null, opens
     * MainActivity.
     */
    private String enablePremiumFlowAndChooseAction;
    Activity activity;

    public FirebaseAnalytics mFirebaseAnalytics;



    /**
     * Both arguments are kept: context is later cast to Activity for navigation, while activity
     * hosts the billing flow and Firebase Analytics.
     */
    public BillingSubscription(Context context, Activity activity) {
        this.context=context;
        this.activity=activity;
        sharedPrefs = context.getSharedPreferences("AIBabyHangover_Pref", Context.MODE_PRIVATE);
        editors = sharedPrefs.edit();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Builds the launch parameters as a chain that carries null forward: a missing offer token
     * makes the params list null, which makes billingFlowParams null, so a product without
     * subscription offers is not launched and nothing is reported.
     */
    public void initiatePurchaseForProduct(ProductDetails productDetails) {
        // Prepare the necessary parameters
        String offerToken = productDetails.getSubscriptionOfferDetails() != null ?
                productDetails.getSubscriptionOfferDetails().get(0).getOfferToken() : null;

        ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = offerToken != null ?
                ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()) : null;

        BillingFlowParams billingFlowParams = productDetailsParamsList != null ?
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build() : null;


        if (billingFlowParams != null) {
            // The returned result is only stored in the field; the outcome of the purchase itself
            // arrives later in onPurchasesUpdated.
            billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        }

    }

    /**
     * Play calls this after the flow ends. Only an OK code with a non-null list does any work,
     * handing every purchase to handlePurchase; cancellation and the listed error codes fall into
     * empty branches.
     */
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Cancellations and billing errors are ignored
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
        } else {
        }
    }

    /**
     * Acts only on purchases in the PURCHASED state that are not yet acknowledged; pending and
     * already acknowledged purchases return with no change. Premium state is granted inside the
     * asynchronous acknowledgment callback, so a failed acknowledgment grants nothing here.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                        // Any non-OK acknowledgment code skips the whole block, leaving ads,
                        // premium state and the stored flag untouched.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.d("BillingClass", "onAcknowledgePurchaseResponse: 1");

                            // getInstance may return null when the singleton does not exist yet.
                            // The in-memory premium update is then skipped, but the stored flag
                            // below is still written.
                            if (CommonMethods.getInstance() != null) {
                                CommonMethods.getInstance().disableAds();
                                CommonMethods.getInstance().setPremiumUser(true);
                            }

                            Log.d("BillingClass", "onAcknowledgePurchaseResponse: a");

                            // Handle successful acknowledgment
                            if (enablePremiumFlowAndChooseAction != null) {
                                if (!enablePremiumFlowAndChooseAction.equals("")){
                                    if (enablePremiumFlowAndChooseAction.equals("MsgServices")) {
                                        ((Activity) context).onBackPressed();
                                    } else if (enablePremiumFlowAndChooseAction.equals("AiBabyPro")) {
                                        ((Activity)context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    } else {
                                        Intent intent = new Intent(context, MainActivity.class);
                                        // NEW_TASK together with CLEAR_TOP clears activities above
                                        // an existing MainActivity instead of stacking another
                                        // copy; the refresh and from extras are passed along with
                                        // the intent.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("refresh", true);
                                        intent.putExtra("from", "Splash");
                                        ((Activity) context).startActivity(intent);
                                        ((Activity) context).finish();
                                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                }else {
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("refresh", true);
                                    intent.putExtra("from", "Splash");
                                    ((Activity) context).startActivity(intent);
                                    ((Activity) context).finish();
                                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }else {
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("refresh", true);
                                intent.putExtra("from", "Splash");
                                ((Activity) context).startActivity(intent);
                                ((Activity) context).finish();
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            Log.d("BillingClass", "onAcknowledgePurchaseResponse: b");
                            // Written after navigation has been requested. apply updates the
                            // in-memory preference at once and writes to disk asynchronously, so
                            // this callback does not block.
                            editors.putBoolean("GO_PREMIUM", true).apply();

                            Log.d("BillingClass", "onAcknowledgePurchaseResponse: c");
                            // Repeats the CommonMethods premium update from above, so premium
                            // state is set again after the flag is stored.
                            updatePremiumFlow();
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks the CommonMethods singleton as premium with ads disabled when it exists; with a null
     * instance only the log line runs.
     */
    private void updatePremiumFlow(){
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().disableAds();
            CommonMethods.getInstance().setPremiumUser(true);
        }
        Log.d("BillingClass", "onAcknowledgePurchaseResponse: 3");
    }

    public void onResume() {
        PurchasesResponseListener purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged()) {
                                handlePurchase(purchase);
                            }
                        }
                    }
                }
            }
        };
    }

}
