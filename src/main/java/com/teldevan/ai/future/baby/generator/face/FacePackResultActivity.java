/*
 * Shows a finished face pack: one main output image plus a two-column grid of result image URLs,
 * both read from the shared CommonMethods singleton, with a save button and a one-time in-app
 * purchase upsell. onCreate wires the views, closes the processing screen, may show an
 * interstitial, and starts a billing connection; once setup succeeds, queryPackProduct fills
 * productDetailsList for the adapter's price and purchase button. Purchase results come back
 * through onPurchasesUpdated, while verifyPurchase and afterPurchaseSendRequest match the bought
 * product against productIds, set the shared purchase flags and show a success or failure dialog.
 * Saving either downloads every URL through Glide into the public Pictures folder, counted by
 * PackSaveCounter, or hands off to FacePackResultPremiumAdapter. Back navigation, the exit dialog
 * and onDestroy reset the shared flags and clear the shared lists.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.ArrayListPreferenceHandler;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Also acts as the billing PurchasesUpdatedListener, so every billing flow launched from this
 * screen reports back to onPurchasesUpdated here.
 */
public class FacePackResultActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    private ImageView outputImage;
    public LinearLayout linLayPack;
    /**
     * Set to the current activity in onCreate so other classes can reach it; this class only ever
     * assigns it there.
     */
    public static FacePackResultActivity facePackResultActivityInstance = null;
    public ImageView savePacks;
    public RecyclerView facePackRec, facePackRecPremium;
    public FacePackResultAdapter facePackResultAdapter;
    public ProgressBar progress_bar_premium;
    private ImageView backFpackresult;
    Dialog dialog;
    private BillingClient billingClient;
    /**
     * Starts empty and is filled asynchronously by queryPackProduct after billing setup, so it
     * stays empty until that query returns OK; afterPurchaseSendRequest does nothing while it is
     * empty.
     */
    public List<ProductDetails> productDetailsList;
    private Handler handler;
    /**
     * Product ids that were queried; queryPackProduct adds an id only if it is absent, so each id
     * appears once and afterPurchaseSendRequest matches a product at most once.
     */
    private ArrayList<String> productIds;
    private CardView savePackImage;
    /**
     * Number of reconnect attempts made since the last successful billing setup; reset to 0 on OK
     * setup and capped by MAX_RETRIES.
     */
    private int retryCount = 0;
    /**
     * Told how many saves to expect, then receives exactly one finished call per image, with true
     * or false, from saveImage.
     */
    private final PackSaveCounter packSaveCounter = new PackSaveCounter();
    /**
     * Used both as the reconnect cap and as the consume retry budget; with 3, a consume is
     * attempted at most 4 times (the first try plus retries at 3, 2 and 1 left).
     */
    private static final int MAX_RETRIES = 3;
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pack_result);
        facePackResultActivityInstance = this;
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);

        outputImage = findViewById(R.id.outputImage);
        facePackRec = findViewById(R.id.facePackRec);
        facePackRecPremium = findViewById(R.id.facePackRecPremium);
        savePacks = findViewById(R.id.savePacks);

        progress_bar_premium = findViewById(R.id.progress_bar_premium);
        linLayPack = findViewById(R.id.linLayPack);
        // Finishes the processing screen that led here, so Back does not return to it.
        if (FacePackProcessingActivity.facePackProcessingActivityInstance != null) {
            FacePackProcessingActivity.facePackProcessingActivityInstance.finish();
        }

        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setActivityName("FacePackResultActivity");
            // A save already started earlier keeps the button hidden when the screen is recreated.
            if (CommonMethods.getInstance().isPurchasedPackedSaveClick()) {
                savePacks.setVisibility(View.GONE);
            }
        }

        // Runs after the check above, so for a notification-purchased user the save button is
        // shown even if a save was already clicked.
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().isFacePackNotificationPurchasedUser()) {
                savePacks.setVisibility(View.VISIBLE);
            }
        }

        // The static watch-ad list is emptied each time a new result screen opens.
        if(FacePackIndividualResultImage.watchAdArray != null) {
            FacePackIndividualResultImage.watchAdArray.clear();
        }

        setStatusBarBackground();

        if (RemoteConfig.getOurRemote() != null) {
            if (CommonMethods.getInstance() != null) {
                // The interstitial appears only for non-premium users who have not bought the
                // pack, when remote config enables it here and automatic ads are off; a null
                // singleton or remote config skips it.
                if (!CommonMethods.getInstance().isPremiumUser() && RemoteConfig.getOurRemote().isEnableInterstitialInFacePackResultActivity() && !CommonMethods.getInstance().purchasedPack()) {
                    if (!RemoteConfig.getOurRemote().isShowAutoAds()) {
                        CommonMethods.getInstance().viewInterstitialAd(getString(R.string.high_flor_interstitial_ad_unit_of_creations), getString(R.string.interstitial_ad_unit_of_creations), this);
                    }
                }
            }
        }


        productDetailsList = new ArrayList<>();

        handler = new Handler();
        productIds = new ArrayList<>();
        // The listener must be this activity so purchase results reach onPurchasesUpdated; pending
        // purchases are enabled for one-time products, and the client has to exist before
        // connectGooglePlayBilling uses it.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        connectGooglePlayBilling();
        savePackImage = findViewById(R.id.savePackImage);
        backFpackresult = findViewById(R.id.backFpackresult);
        backFpackresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (CommonMethods.getInstance() != null) {
            // If no result bitmap is stored, the output image keeps whatever the layout gives it.
            if (CommonMethods.getInstance().getResultBitmap() != null) {
                outputImage.setImageBitmap(CommonMethods.getInstance().getResultBitmap());
            }
        }


        setResultImageAdapter();

    }

    /**
     * Builds the result grid from the shared URL list and attaches the scroll upsell and save
     * handlers; when the list is null, only a log line is written and neither the adapter nor the
     * save click handler is set.
     */
    public void setResultImageAdapter() {
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getFacePackResultArraylist() != null) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                facePackRec.setLayoutManager(layoutManager);

                facePackResultAdapter = new FacePackResultAdapter(this, this, CommonMethods.getInstance().getFacePackResultArraylist());
                facePackRec.setAdapter(facePackResultAdapter);
                // A one-element array lets the anonymous scroll listener change the flag, so the
                // premium dialog is shown at most once per listener.
                final boolean[] isDialogShown = {false};
                if (!CommonMethods.getInstance().purchasedPack()) {
                    // The scroll upsell is attached only while the pack is not purchased.
                    facePackRec.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                            // True once the last item is visible, e.g. 10 items, first visible at
                            // 6 with 4 visible gives 6 + 4 >= 10; pastVisibleItems is -1 when no
                            // child is laid out, which the second test excludes.
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0 && !isDialogShown[0]) {
                                facePackResultAdapter.premiumDialogToPurchase();
                                isDialogShown[0] = true;
                            }
                            FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this,"f_pack_result_premium_purchase_d_shown");
                        }
                    });
                }


                savePacks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled and hidden at once so a second tap cannot start
                        // another save, and the flag stored in CommonMethods keeps it hidden in
                        // onCreate and onResume.
                        savePacks.setEnabled(false);
                        savePacks.setVisibility(View.GONE);
                        if (CommonMethods.getInstance() != null) {
                            CommonMethods.getInstance().setPurchasedPackedSaveClick(true);
                        }
                        FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this,"face_pack_result_save_button_clicked");
                        if (CommonMethods.getInstance() != null) {
                            // Notification-purchased users save every result URL directly;
                            // everyone else falls through to
                            // FacePackResultPremiumAdapter.saveImages.
                            if (CommonMethods.getInstance().isFacePackNotificationPurchasedUser()) {
                                if (CommonMethods.getInstance().getFacePackResultArraylist() != null) {
                                    // The total is set before any load starts, so every finished
                                    // call from saveImage is counted against it.
                                    packSaveCounter.expect(CommonMethods.getInstance().getFacePackResultArraylist().size());
                                    for (String imageUrl : CommonMethods.getInstance().getFacePackResultArraylist()) {
                                        saveImage(imageUrl);
                                    }
                                }
                                // Returns so the premium adapter path below is not also run.
                                return;
                            }
                        }

                        FacePackResultPremiumAdapter facePackResultPremiumAdapter = new FacePackResultPremiumAdapter(FacePackResultActivity.this);
                        facePackResultPremiumAdapter.saveImages();
                    }
                });
            } else {
                Log.d("sizeOfResultArray", "FacePackResultArraylist is" + " null");

            }
        }
    }

    /**
     * Loads the URL as a Bitmap and writes it as a JPEG at quality 80 into Pictures/FacePackBaby,
     * named IMG_ plus the current milliseconds; each call reports exactly one result to
     * packSaveCounter.
     */
    private void saveImage(String imageUrl) {
        Glide.with(FacePackResultActivity.this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    File myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FacePackBaby");
                    // The folder is created on the first save.
                    if (!myDirectory.exists()) {
                        myDirectory.mkdirs();
                    }
                    String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(myDirectory, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    resource.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Success is reported only after the stream has been flushed and closed
                    // without an IOException.
                    packSaveCounter.finished(FacePackResultActivity.this, true);

                } catch (IOException e) {
                    Log.d("whileSavingGotAnIssue", "onResourceReady: " + e.getMessage());
                    e.printStackTrace();
                    packSaveCounter.finished(FacePackResultActivity.this, false);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download still counts as a finished, unsuccessful save, so the counter
                // gets one result for every URL.
                packSaveCounter.finished(FacePackResultActivity.this, false);
            }

            // Nothing to release, since the bitmap is used only inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase() != null &&
                    !CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase().isEmpty()) {
                CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase().clear();
            }
        }

        ArrayListPreferenceHandler handler = new ArrayListPreferenceHandler(this);
        // Empties the string list that ArrayListPreferenceHandler keeps for this context.
        handler.clearStringArrayList();

        Log.d("checkFacePackBagroundnoti", "onDestroy: called");

        if (CommonMethods.getInstance() != null) {

            if (CommonMethods.getInstance().getFinalArrylistForSavingImage() != null &&
                    !CommonMethods.getInstance().getFinalArrylistForSavingImage().isEmpty()) {
                CommonMethods.getInstance().getFinalArrylistForSavingImage().clear();
            }
        }
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setFacePackNotificationPurchasedUser(false);
        }
    }

    /**
     * Consumes a purchase and, on an OK consume, runs afterPurchaseSendRequest on the UI thread; a
     * null purchase, an empty token or a client that is not ready logs and returns without
     * consuming.
     */
    void verifyPurchase(final Purchase purchase) {
        if (purchase == null) {
            Log.e("VerifyPurchase", "Purchase object is null. Cannot verify.");
            return;
        }

        // Retrieve the purchase token
        final String purchaseToken = purchase.getPurchaseToken();

        // Validate purchase token
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            Log.e("VerifyPurchase", "Purchase token is null or empty. Cannot consume.");
            return;
        }

        // Ensure BillingClient is ready for use
        if (!billingClient.isReady()) {
            Log.e("VerifyPurchase", "BillingClient is not ready. Please initialize BillingClient before calling this method.");
            return;
        }

        // Create consume parameters
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())  // Use the purchase token
                .build();

        // On OK the follow-up runs on the UI thread, and any exception in it is logged rather than
        // thrown out of the listener; any other response code shows the failed-purchase dialog.
        ConsumeResponseListener consumeResponseListener = (billingResult, consumePurchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.i("VerifyPurchase", "Purchase consumed successfully. Purchase token: " + consumePurchaseToken);
                runOnUiThread(() -> {
                    try {
                        afterPurchaseSendRequest(purchase); // Call after successful consume
                    } catch (Exception e) {
                        Log.e("VerifyPurchase", "Error in afterPurchaseSendRequest: " + e.getMessage(), e);
                    }
                });

            } else {
                callFialedPurchaseAcknowledgment();
                Log.e("VerifyPurchase", "Failed to consume purchase. Response code: " + billingResult.getResponseCode() + ", Message: " + billingResult.getDebugMessage());
            }
        };

        // Initiate consume request
        try {
            // Errors thrown by the call itself are only logged; no failure dialog is shown for
            // them.
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
            Log.i("VerifyPurchase", "Consume async request sent for purchase token: " + purchaseToken);
        } catch (Exception e) {
            Log.e("VerifyPurchase", "Error calling consumeAsync: " + e.getMessage(), e);
        }
    }

    /**
     * Shows the bottom-anchored leave confirmation unless the activity is already finishing; the
     * purchased-pack and after-purchase flags are cleared before the dialog is even shown.
     */
    private void exitDialog() {
        if (!(this).isFinishing()) {
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setPurchasedPack(false);
                CommonMethods.getInstance().setAfterPurchaseMadeCall(false);
            }
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirmation);
            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;


            CardView yesButton = dialog.findViewById(R.id.yesBtn);
            CardView noButton = dialog.findViewById(R.id.noBtn);
            FrameLayout nativeExit = dialog.findViewById(R.id.nativeAD);

            if (CommonMethods.getInstance() != null) {
                if (!CommonMethods.getInstance().isPremiumUser()) {
                    // The native ad is loaded for non-premium users and the ad frame is hidden for
                    // premium users; with a null singleton the frame is left untouched.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            NativeAd.loadNativeAd(FacePackResultActivity.this, nativeExit, getString(R.string.admob_native), getString(R.string.admob_native));
                        }
                    });
                } else {
                    nativeExit.setVisibility(View.GONE);
                }
            }

            FirebaseLogEvents.incrementLaunchCount(this, "face_pack_result_exit_dialog_shown");


            if (yesButton != null) {
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setPurchasedPackedSaveClick(false);
                                }
                                // When opened from "Splash", MainActivity is started first because
                                // no screen lies beneath this one; any other source, or no extra,
                                // just finishes.
                                String resultFrom = getIntent().getStringExtra("resultFrom");
                                if (resultFrom != null) {
                                    if (resultFrom.equals("Splash")) {
                                        Intent intent = new Intent(FacePackResultActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    } else {
                                        FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_exit_dialog_yes_clicked");
                                        finish();
                                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    }
                                } else {
                                    FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_exit_dialog_yes_clicked");
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                }
                                // Dismissed after finish() so the dialog window does not stay
                                // attached to a finishing activity.
                                dialog.dismiss();
                            }
                        }
                    }
                });
            }
            if (noButton != null) {
                // "No" only logs the click and closes the dialog; the purchase flags cleared above
                // stay cleared.
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noButton != null) {
                            noButton.setSelected(true);
                        }
                        FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_exit_dialog_no_clicked");
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
            }
            dialog.show();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase);
                    consumePurchaseWithRetry(purchase, MAX_RETRIES);  // Retry with max attempts
                }
            }
        } else {
            Toast.makeText(this, "Purchase failed: " + billingResult.getResponseCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acknowledges the purchase token; only an OK result shows a toast, and failures are silent.
     */
    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Toast.makeText(FacePackResultActivity.this, "asdfsdfsdfasdfsf", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Consumes the token; on failure it posts itself again after 2000 ms with one fewer retry, so
     * from MAX_RETRIES = 3 the tries run at 3, 2, 1 and 0 left before the toast is shown.
     */
    private void consumePurchaseWithRetry(Purchase purchase, int retriesLeft) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                return;
            } else {
                Log.e("BillingDebug", "Failed to consume purchase: " + billingResult.getDebugMessage());
                if (retriesLeft > 0) {
                    // Retry after a delay
                    new Handler().postDelayed(() -> consumePurchaseWithRetry(purchase, retriesLeft - 1), 2000);  // Retry with 2-second delay
                } else {
                    Toast.makeText(this, "Failed to consume purchase after retries.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the first product of the purchase is compared against productIds, and only when both
     * productIds and productDetailsList are non-empty; a match sets the free count to the total
     * pack item count and sets the purchase flags.
     */
    void afterPurchaseSendRequest(Purchase authRequest) {
        if (productIds.size() > 0) {
            if (productDetailsList.size() > 0) {
                for (int i = 0; i < productIds.size(); i++) {
                    String productId = authRequest.getProducts().get(0);  // Use the correct purchase object
                    if (productId.equals(productIds.get(i))) {
                        if (CommonMethods.getInstance() != null) {
                            // The flags change only when a total item count exists; the log event
                            // and dialog below run either way.
                            if (CommonMethods.getInstance().getTotalPackItemCount() != null) {
                                CommonMethods.getInstance().setFreePackCountUpto(CommonMethods.getInstance().getTotalPackItemCount());
                                CommonMethods.getInstance().setAfterPurchaseMadeCall(true);
                                CommonMethods.getInstance().setPurchasedPack(true);
                            }
                        }

                        // The event name uses the lowercased category, e.g. "Royal" gives
                        // face_pack_result_royal_pack_purchased, and is logged on a new thread
                        // just before the success dialog call.
                        new Thread(() -> {
                            if (CommonMethods.getInstance() != null) {
                                if (CommonMethods.getInstance().getFacePackSelectedCatName() != null) {
                                    FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_" + CommonMethods.getInstance().getFacePackSelectedCatName().toLowerCase() + "_pack_purchased");
                                }
                            }
                            callPurchaseAcknowledgment();  // Call UI-related method
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * Shows the success dialog, which is given the grid adapter; it is skipped and logged when the
     * adapter was never created because the result list was null.
     */
    private void callPurchaseAcknowledgment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager != null && facePackResultAdapter != null) {
            PurchaseSuccessDialog alertDialog = new PurchaseSuccessDialog(this, fragmentManager, facePackResultAdapter);
            alertDialog.show();
        } else {
            Log.e("PurchaseSuccessDialog", "FragmentManager is null");
        }
    }

    /**
     * Same conditions as the success dialog, but shows PurchaseFailedDialog.
     */
    private void callFialedPurchaseAcknowledgment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null && facePackResultAdapter != null) {
            PurchaseFailedDialog alertDialog = new PurchaseFailedDialog(this, fragmentManager, facePackResultAdapter);
            alertDialog.show();
        } else {
            Log.e("PurchaseSuccessDialog", "FragmentManager is null");
        }
    }


    /**
     * Connects the billing client; an OK setup resets retryCount and queries the pack product,
     * while a non-OK setup is not retried.
     */
    void connectGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    retryCount = 0;
                    queryPackProduct();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Backoff doubles per attempt: retry 1 waits 2 s, retry 2 waits 4 s, retry 3 waits
                // 8 s, and no reconnect is tried after that until a later OK setup resets the
                // count.
                if (retryCount < MAX_RETRIES) {
                    retryCount++;
                    long delayMillis = (long) Math.pow(2, retryCount) * 1000;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> connectGooglePlayBilling(), delayMillis);
                }
            }
        });
    }

    // the chosen pack's one-time product, for the adapter's price and purchase button
    private void queryPackProduct() {
        // Without a singleton or a subscription key, nothing is queried and productDetailsList
        // stays as it is.
        if (CommonMethods.getInstance() == null || CommonMethods.getInstance().getSubscriptionKey() == null) return;
        String productId = CommonMethods.getInstance().getSubscriptionKey();
        // The key is queried as an INAPP one-time product, and the dedup keeps the match loop in
        // afterPurchaseSendRequest from firing twice.
        if (!productIds.contains(productId)) productIds.add(productId);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                        .setProductType(BillingClient.ProductType.INAPP).build())).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, details) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Results are appended on OK only; a failed query leaves the list unchanged.
                productDetailsList.addAll(details);
            }
        });
    }

    /**
     * Starts the purchase sheet for one product; its outcome arrives in onPurchasesUpdated, not as
     * a return value.
     */
    public void launchPurchaseFlow(ProductDetails productDetails) {
        if (billingClient != null) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(FacePackResultActivity.this, billingFlowParams);
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and the
     * transparent status bar lets the gradient window background show behind it.
     */
    private void setStatusBarBackground() {
        Window window = getWindow();
        Drawable gradientDrawable = ContextCompat.getDrawable(this, R.drawable.status_bar_gradient);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(gradientDrawable);

    }
    /**
     * Logs a SCREEN_VIEW analytics event carrying the given screen name and the activity's simple
     * class name.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());

        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the save button again after returning to this screen if a save was started while
        // it was away.
        logScreenView(this,"FacePackProcessing");
        if(CommonMethods.getInstance().isPurchasedPackedSaveClick()){
            savePacks.setVisibility(View.GONE);
        }

    }
    @Override
    public void onBackPressed() {
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isFaceBottomProcessesingOpened()) {
                FirebaseLogEvents.incrementLaunchCount(this, "face_pack_result_on_back_pressed");
                if (CommonMethods.getInstance() != null) {
                    // After a save has been clicked, the screen closes with no confirmation and
                    // the save flag is reset, using the same Splash rule as the dialog's "Yes"
                    // button; otherwise the exit dialog is shown.
                    if (CommonMethods.getInstance().isPurchasedPackedSaveClick()) {
                        String resultFrom = getIntent().getStringExtra("resultFrom");
                        if (resultFrom != null) {
                            if (resultFrom.equals("Splash")) {
                                Intent intent = new Intent(FacePackResultActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setPurchasedPackedSaveClick(false);
                                }

                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            } else {
                                FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_exit_dialog_yes_clicked");
                                finish();
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setPurchasedPackedSaveClick(false);
                                }
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            }
                        } else {
                            FirebaseLogEvents.incrementLaunchCount(FacePackResultActivity.this, "face_pack_result_exit_dialog_yes_clicked");
                            finish();
                            if (CommonMethods.getInstance() != null) {
                                CommonMethods.getInstance().setPurchasedPackedSaveClick(false);
                            }
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        }
                        // Closes any exit dialog still showing, since this activity is finishing.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        exitDialog();
                    }
                }
            }
        }
    }
}
