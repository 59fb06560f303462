/*
 * Shows the interstitial held in AdManager.interstitialAd behind a loading screen with an animated
 * GIF. Afterwards it either finishes or opens PremiumScreenCat, depending on the goToPremium
 * extra. The high and low ad unit extras are required, and after dismissal they are handed to
 * Splash to load the next interstitial. Paid-event revenue is logged at most once per activity
 * instance, and it is held back until the impression callback when it arrives first. The static
 * isAnyAdShowing flag is true from just before the ad is shown until it is dismissed or fails.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.quaneria.sellside.autoads.AdFormat;
import com.quaneria.sellside.autoads.AutoAds;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;

public class LoadingAdActivity extends AppCompatActivity {

    /**
     * These unit ids are not used to load anything here; they are only passed to
     * Splash.loadInterstitial after dismissal.
     */
    private String highAdUnit;
    private String lowAdUnit;

    private boolean goToPremium = false;

    private static final String TAG = "LoadingAd";
    /**
     * The paid event and the impression can arrive in either order. cachedAdValue holds an early
     * paid value, and isRevenueLogged keeps the logging to one call.
     */
    private boolean isImpressionTracked = false;
    private AdValue cachedAdValue = null;
    private boolean isRevenueLogged = false;




    /**
     * This static field is shared with the rest of the app. It is set to false on dismissal, on
     * show failure, and when no ad is available.
     */
    public static boolean isAnyAdShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_loading_ad);

        // When the extra is missing, the default false means the activity simply finishes after
        // the ad.
        goToPremium = getIntent().getBooleanExtra("goToPremium", false);

        ImageView ad_img = findViewById(R.id.loadingGifinAd);

        // Edge-to-edge drawing is enabled, so the root view is padded by the system bar insets to
        // keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Glide.with(LoadingAdActivity.this)
                .asGif()
                .load(R.drawable.loading_ad_gif)
                .into(ad_img);

        highAdUnit = getIntent().getStringExtra("high_ad_unit");
        lowAdUnit = getIntent().getStringExtra("low_ad_unit");

        // If either unit is missing, the activity finishes before any ad is shown, and
        // isAnyAdShowing is left unchanged.
        if (highAdUnit == null || lowAdUnit == null) {
            Log.e("AdDebug", "Missing ad unit data");
            finish();
            return;
        }

        // AdManager.interstitialAd is read when the 500 ms delay ends, not during onCreate, so an
        // ad that arrives during the wait is still shown.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            if (AdManager.interstitialAd != null) {

                // 🔥 STEP 1: Attach paid event
                AdManager.interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {

                        Log.d(TAG, "onPaidEvent triggered");

                        // If the impression came first, the value is logged now. Otherwise it is
                        // stored, and onAdImpression logs it later.
                        if (isImpressionTracked) {
                            // Impression already happened → safe to log
                            logRevenue(adValue);
                        } else {
                            // Impression not yet → store and wait
                            cachedAdValue = adValue;
                        }
                    }
                });

                // 🔥 STEP 2: Attach fullscreen callback

                AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdImpression() {

                        Log.d(TAG, "Ad Impression Recorded");

                        // The flag is set before the flush, so any later paid event goes straight
                        // to logRevenue.
                        isImpressionTracked = true;

                        // 🔥 Log revenue NOW (perfect timing)
                        if (cachedAdValue != null) {
                            logRevenue(cachedAdValue);
                            cachedAdValue = null;
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        try {
                            // The try block means a sync exception only produces a log line and
                            // does not affect the ad.
                            AutoAds.getInstance().recordExternalAdShow(AdFormat.INTERSTITIAL);
                            Log.d("AdDebug", "Manual interstitial synced to AutoAds");
                        } catch (Exception e) {
                            Log.e("AdDebug", "AutoAds sync failed: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        // The shared reference is cleared so the same ad is not shown twice, and a
                        // new load is requested through Splash below.
                        AdManager.interstitialAd = null;
                        isAnyAdShowing = false;

                        Splash splashInstance = Splash.getInstance();
                        // Splash.getInstance can be null, and in that case no new interstitial is
                        // requested.
                        if (splashInstance != null) {
                            Log.d("AdDebug", "Reloading interstitial");
                            splashInstance.loadInterstitial(highAdUnit, lowAdUnit);
                        } else {
                            Log.d("AdDebug", "Splash instance NULL → cannot reload");
                        }

                        if (goToPremium) {
                            openPremium();
                        } else {
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        // The failure path resets the flag and navigates away, but it neither
                        // clears AdManager.interstitialAd nor requests a reload.
                        isAnyAdShowing = false;

                        if (goToPremium) {
                            openPremium();
                        } else {
                            finish();
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    }
                });

                // The flag is set just before show so other code sees the ad as showing.
                isAnyAdShowing = true;

                // 🔥 SHOW IMMEDIATELY (no other ad activity here!)
                AdManager.interstitialAd.show(LoadingAdActivity.this);

            } else {

                // With no ad, the activity goes straight to its destination without the fade
                // transition.
                isAnyAdShowing = false;

                if (goToPremium) openPremium();
                else finish();
            }

        }, 500);
    }






    private void openPremium() {
        Intent premiumIntent = new Intent(LoadingAdActivity.this, PremiumScreenCat.class);
        // The afterAd extra lets the premium screen tell that it was opened after an ad.
        premiumIntent.putExtra("afterAd", true);
        startActivity(premiumIntent);
        // Finishing here means going back from the premium screen does not return to this loading
        // screen.
        finish(); // close the current ad activity
    }



    private void logRevenue(AdValue adValue) {

        // Both callbacks can call this method, and the guard keeps the log to one per activity
        // instance.
        if (isRevenueLogged) return;   // 🔥 prevents duplicate

        isRevenueLogged = true;

        long microValue = adValue.getValueMicros();
        String currency = adValue.getCurrencyCode();
        // Dividing the micros by one million gives the amount in the currency that adValue
        // reports. For example, 12,000 micros becomes 0.012.
        double valueInUSD = microValue / 1_000_000.0;

        Log.d(TAG, "Revenue micros: " + microValue);
        Log.d(TAG, "Revenue value: " + valueInUSD);
        Log.d(TAG, "Revenue value: " + currency);

        FirebaseLogEvents.logAdImpressionRevenue(
                getApplicationContext(),
                valueInUSD,
                currency
        );

        FirebaseLogEvents.logAdRevenue(
                getApplicationContext(),
                valueInUSD,
                currency
        );

        FirebaseLogEvents.logContinuousRevenue(
                getApplicationContext(),
                valueInUSD
        );
    }


    private void tryReloadAd() {
        Splash.getInstance();
        // Finishes with the same fade transition used after dismissal; the value returned by
        // Splash.getInstance is not used.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
