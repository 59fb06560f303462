/*
 * Keeps at most one preloaded native ad per slot in static fields: a full-screen slot and three
 * slots named OB1 to OB3. Each slot has a loading flag, and preloading skips a slot that is
 * already loading or filled. The preload methods ask the Google Mobile Ads SDK for an ad and store
 * the result when the load callback fires. The show methods take the cached ad, inflate a layout,
 * bind the ad's assets to it and put it in the caller's container. The OB slots then start a new
 * preload, trying a high-floor unit first when remote config allows and the low unit after that.
 * Paid events from every ad send their revenue to FirebaseLogEvents.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.function.Consumer;

public class CachedNativeAd {

    private static final String TAG = "CachedNativeAd";

    /**
     * A non-null slot holds a loaded ad that has not been shown yet. Null means the slot is empty
     * and the next preload call may fill it.
     */
    private static NativeAd cachedNativeAdOb1;
    private static NativeAd cachedNativeAdOb2;
    private static NativeAd cachedNativeAd;
    private static NativeAd cachedAdFull;
    private static NativeAd cachedNativeAdOb3;

    /**
     * Each flag is set just before a request starts and is cleared in both the success and the
     * failure callbacks. While a flag is true, further preloads for that slot return at once.
     */
    private static boolean isLoadingOb1 = false;
    private static boolean isLoadingOb2 = false;
    private static boolean isLoading = false;
    private static boolean isLoadingFull = false;
    private static boolean isLoadingOb3 = false;

    /* ================= FULL ================= */

    public static void preloadNativeAdFull(Context context, String adUnitId) {

        if (context == null) return;

        // Either condition means there is nothing to do, so repeated calls from screens never
        // stack requests for the full slot.
        if (isLoadingFull || cachedAdFull != null) return;

        Log.d(TAG, "preloadNativeAdFull: start");

        // The flag is set before loadAd so that a second call made before the callback arrives is
        // turned away by the guard above.
        isLoadingFull = true;

        AdLoader adLoader = new AdLoader.Builder(context ,adUnitId)
                .forNativeAd(nativeAd -> {

                    // revenue tracking
                    nativeAd.setOnPaidEventListener(adValue -> {
                        // The SDK reports value in micros, so dividing by one million gives
                        // currency units. For example, 250,000 micros becomes 0.25.
                        double revenue = adValue.getValueMicros() / 1_000_000.0;
                        String currency = adValue.getCurrencyCode();

                        // ✅ Standard revenue tracking
                        FirebaseLogEvents.logAdImpressionRevenue(context, revenue, currency);
                        // The first logger gets the context passed in, while these two get its
                        // application context.
                        FirebaseLogEvents.logAdRevenue(context.getApplicationContext(), revenue, currency);
                        FirebaseLogEvents.logContinuousRevenue(context.getApplicationContext(), revenue);
                    });

                    // Destroys any ad still held in the slot before the new one replaces it, so
                    // the old ad's resources are released rather than just dropped.
                    if (cachedAdFull != null) cachedAdFull.destroy();

                    cachedAdFull = nativeAd;
                    isLoadingFull = false;

                    Log.d(TAG, "Native Ad Full Preloaded Successfully");
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, "Full Ad Failed: " + error.getMessage());
                        // Clearing the flag on failure lets the next preload or show call retry.
                        isLoadingFull = false;
                    }
                })
                .build();

        // The request is asynchronous, so this method returns before the ad or the failure
        // arrives.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When an ad is cached, it is shown once and the slot is emptied, and no new preload starts
     * here. When the slot is empty, a preload starts and the container is left as it was, so only
     * a later call can show that ad.
     */
    public static void showNativeAdFull(Context context,
                                        FrameLayout container,
                                        String adUnitId) {

        if (context == null || container == null) return;

        if (cachedAdFull != null) {

            Log.d(TAG, "Showing Cached Native Ad Full");

            LayoutInflater inflater = LayoutInflater.from(context);
            // The view is inflated without a parent, and addView below attaches it to the
            // container.
            NativeAdView adView = (NativeAdView)
                    inflater.inflate(R.layout.layout_native_full, null);

            populateNativeAdViewFUll(cachedAdFull, adView);

            // Clearing the container first means repeated shows replace the ad rather than
            // stacking several views.
            container.removeAllViews();
            container.addView(adView);

            // Emptying the slot makes each ad show only once and lets the guard in
            // preloadNativeAdFull pass next time.
            cachedAdFull = null;

        } else {

            Log.d(TAG, "No Full Cached Ad. Preloading...");
            preloadNativeAdFull(context, adUnitId);
        }
    }

    /* ================= OB1 ================= */

    public static void preloadNativeAdOb1(Context context,
                                          String highAdUnit,
                                          String lowAdUnit) {

        if (context == null) return;
        // These are the same guards as the full slot, applied to OB1's own cache and flag.
        if (isLoadingOb1 || cachedNativeAdOb1 != null) return;

        // The flag is set before the branch, so a high attempt followed by a low fallback counts
        // as one loading period. The flag stays true until the last callback of the chain clears
        // it.
        isLoadingOb1 = true;
        Log.d(TAG, "preloadNativeAdOb1");

        // A null remote config counts as high-floor disabled, so only the low unit is requested.
        if (RemoteConfig.getOurRemote() != null
                && RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {

            // The failure runnable of the high request starts the low request. That means the low
            // unit is only asked for after the high unit reports a failure.
            loadAd(context, highAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb1 = nativeAd;
                        isLoadingOb1 = false;
                    },
                    () -> loadAd(context, lowAdUnit,
                            nativeAd -> {
                                cachedNativeAdOb1 = nativeAd;
                                isLoadingOb1 = false;
                            },
                            () -> {
                                // Both units failed. Clearing the flag lets a later call start the
                                // whole high-then-low sequence again.
                                isLoadingOb1 = false;
                                Log.d(TAG, "OB1 Both High & Low failed");
                            })
            );

        } else {

            // With high floors disabled there is one attempt, and its failure only clears the
            // flag.
            loadAd(context, lowAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb1 = nativeAd;
                        isLoadingOb1 = false;
                    },
                    () -> {
                        isLoadingOb1 = false;
                        Log.d(TAG, "OB1 Low failed");
                    });
        }
    }

    /**
     * Shows any cached OB1 ad through showAndRefresh, which then asks for a replacement. If a load
     * is still in flight, that preload returns at once because of its guard, and the in-flight ad
     * lands in the empty slot.
     */
    public static void showNativeAdOB1(Context context,
                                       FrameLayout container,
                                       String highAdUnit,
                                       String lowAdUnit) {

        // Clear the cache first so the refresh below can preload a new ad
        NativeAd nativeAd = cachedNativeAdOb1;
        // The local variable keeps the ad for showing even though the slot is already empty.
        cachedNativeAdOb1 = null;

        showAndRefresh(context,
                container,
                nativeAd,
                () -> preloadNativeAdOb1(context, highAdUnit, lowAdUnit));
    }

    /* ================= OB2 ================= */

    public static void preloadNativeAdOb2(Context context,
                                          String highAdUnit,
                                          String lowAdUnit) {

        if (context == null) return;
        // OB2 follows the same rules as OB1, with its own cache and flag.
        if (isLoadingOb2 || cachedNativeAdOb2 != null) return;

        isLoadingOb2 = true;
        Log.d(TAG, "preloadNativeAdOb2");

        if (RemoteConfig.getOurRemote() != null
                && RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {

            // OB2 uses the same high-then-low chaining as OB1.
            loadAd(context, highAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb2 = nativeAd;
                        isLoadingOb2 = false;
                    },
                    () -> loadAd(context, lowAdUnit,
                            nativeAd -> {
                                cachedNativeAdOb2 = nativeAd;
                                isLoadingOb2 = false;
                            },
                            () -> {
                                // OB2's high and low attempts both failed, so the flag is cleared
                                // to allow a retry.
                                isLoadingOb2 = false;
                                Log.d(TAG, "OB2 Both High & Low failed");
                            })
            );

        } else {

            loadAd(context, lowAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb2 = nativeAd;
                        isLoadingOb2 = false;
                    },
                    () -> {
                        isLoadingOb2 = false;
                        Log.d(TAG, "OB2 Low failed");
                    });
        }
    }

    /**
     * The OB2 show path matches OB1: take the ad, empty the slot, show it, then preload.
     */
    public static void showNativeAdOB2(Context context,
                                       FrameLayout container,
                                       String highAdUnit,
                                       String lowAdUnit) {

        // Clear the cache first so the refresh below can preload a new ad
        NativeAd nativeAd = cachedNativeAdOb2;
        cachedNativeAdOb2 = null;

        showAndRefresh(context,
                container,
                nativeAd,
                () -> preloadNativeAdOb2(context, highAdUnit, lowAdUnit));
    }

    /* ================= OB3 ================= */

    public static void preloadNativeAdOb3(Context context,
                                          String highAdUnit,
                                          String lowAdUnit) {

        if (context == null) return;
        // OB3 follows the same guards as the other slots.
        if (isLoadingOb3 || cachedNativeAdOb3 != null) return;

        isLoadingOb3 = true;
        Log.d(TAG, "preloadNativeAdOb3");

        if (RemoteConfig.getOurRemote() != null
                && RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {

            // OB3 uses the same chained fallback from the high unit to the low unit.
            loadAd(context, highAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb3 = nativeAd;
                        isLoadingOb3 = false;
                    },
                    () -> loadAd(context, lowAdUnit,
                            nativeAd -> {
                                cachedNativeAdOb3 = nativeAd;
                                isLoadingOb3 = false;
                            },
                            () -> {
                                // OB3's high and low attempts both failed, so the flag is cleared
                                // for a retry.
                                isLoadingOb3 = false;
                                Log.d(TAG, "OB3 Both High & Low failed");
                            })
            );

        } else {

            loadAd(context, lowAdUnit,
                    nativeAd -> {
                        cachedNativeAdOb3 = nativeAd;
                        isLoadingOb3 = false;
                    },
                    () -> {
                        isLoadingOb3 = false;
                        Log.d(TAG, "OB3 Low failed");
                    });
        }
    }

    /**
     * The OB3 show path matches OB1 and OB2.
     */
    public static void showNativeAdOB3(Context context,
                                       FrameLayout container,
                                       String highAdUnit,
                                       String lowAdUnit) {

        // Clear the cache first so the refresh below can preload a new ad
        NativeAd nativeAd = cachedNativeAdOb3;
        cachedNativeAdOb3 = null;

        showAndRefresh(context,
                container,
                nativeAd,
                () -> preloadNativeAdOb3(context, highAdUnit, lowAdUnit));
    }

    /* ================= COMMON HELPERS ================= */

    static void loadAd(Context context,
                               String adUnitId,
                               Consumer<NativeAd> onSuccess,
                               Runnable onFailed) {

        // Builds a one-off loader for a single unit and leaves all cache and flag handling to the
        // callbacks. onSuccess gets the ad, and onFailed is run from the SDK's load-failure
        // callback, which is what lets callers chain a fallback unit.
        AdLoader loader = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAd -> {

                    // revenue tracking
                    nativeAd.setOnPaidEventListener( new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            // The value is converted from micros to currency units, so 1,500,000
                            // micros becomes 1.5.
                            double revenue = adValue.getValueMicros() / 1_000_000.0;

                            String currency = adValue.getCurrencyCode();
                            // ✅ Standard revenue tracking
                            FirebaseLogEvents.logAdImpressionRevenue(context, revenue, currency);
                            FirebaseLogEvents.logAdRevenue(context.getApplicationContext(), revenue, currency);
                            FirebaseLogEvents.logContinuousRevenue(context.getApplicationContext(), revenue);

                        }
                    });

                    // The paid listener is attached before the ad is handed over, so revenue
                    // events fired after the caller displays it are still logged.
                    onSuccess.accept(nativeAd);
                    Log.d(TAG, "Native Ad Loaded from: " + adUnitId);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, "Failed to load ad from " + adUnitId + ": " + error.getMessage());
                        // Running onFailed here is what drives the high-to-low fallback and the
                        // flag resets in the preload methods.
                        onFailed.run();
                    }
                })
                .build();

        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the container with the given ad using the shared home layout, which is used by all
     * three OB slots. The refresh task runs whether or not an ad was present. If context or
     * container is null, it returns before the refresh, so no preload starts.
     */
    private static void showAndRefresh(Context context,
                                       FrameLayout container,
                                       NativeAd nativeAd,
                                       Runnable refreshTask) {

        if (context == null || container == null) return;

        if (nativeAd != null) {

            Log.d(TAG, "Displaying Cached Native Ad");

            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout must be a NativeAdView with the asset ids looked up in
            // populateNativeAdView.
            NativeAdView adView = (NativeAdView)
                    inflater.inflate(R.layout.ad_unified_main_home, null);

            populateNativeAdView(nativeAd, adView);

            container.removeAllViews();
            container.addView(adView);

            // The refresh runs after the view is attached. The caller has already emptied the
            // slot, so the preload guard passes unless a load is still in flight.
            refreshTask.run();

        } else {

            Log.d(TAG, "No Cached Ad. Preloading...");
            refreshTask.run();
        }
    }

    /* ================= POPULATE ================= */

    public static void populateNativeAdViewFUll(NativeAd nativeAd, NativeAdView adView) {

        // The layout_native_full layout must provide ad_media, a TextView ad_headline, a TextView
        // ad_body and a Button ad_call_to_action. The casts below fail if the types differ.
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media view takes the ad's media content, which may be an image or a video.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // The body and call to action are optional ad assets.
        // In this case, we will just hide the corresponding views if the ad
        // does not contain those assets.
        if (nativeAd.getBody() == null) {
            // GONE makes the missing body take no space.
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, so the layout does not shift when
            // the call to action is absent.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button ctaButton = (Button) adView.getCallToActionView(); // Button for CTA
            ctaButton.setText(nativeAd.getCallToAction());
        }

        // Bind the NativeAd object to the populated view
        adView.setNativeAd(nativeAd);

        // Optional: handle video controller if needed
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        // Lifecycle callbacks are only registered when the ad actually carries video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


    /**
     * Works like populateNativeAdViewFUll, but also registers ad_app_icon, which must be an
     * ImageView. It does not set the body or call-to-action views back to VISIBLE when those
     * assets are present.
     */
    private static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {


        MediaView mediaView = adView.findViewById(R.id.ad_media);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // The body and call to action are optional ad assets.
        // In this case, we will just hide the corresponding views if the ad
        // does not contain those assets.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Check if the ad has an icon and populate it
        if (nativeAd.getIcon() == null) {
            // When there is no icon asset, the icon view is collapsed.
            adView.getIconView().setVisibility(View.GONE); // Hide the icon view if no icon is present
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }


}
