/*
 * Loads adaptive anchored banner ads into a caller's container and swaps out a shimmer placeholder
 * once a banner loads. Each load sizes the banner to the container's width, or to the screen width
 * before layout. One variant tries a primary ad unit and then one fallback unit on failure;
 * another requests a collapsible banner when a remote flag allows it. The plain and fallback
 * loaders forward each paid event to three Firebase revenue logs.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

public class BannerAdLoader {

    /**
     * Used to build each AdView, to read the display, and to tag revenue events.
     */
    private final Context context;
    private final FrameLayout adContainerView; // Pass it from Activity

    public BannerAdLoader(Context context, FrameLayout adContainerView) {
        this.context = context;
        this.adContainerView = adContainerView;
    }

    /**
     * Converts pixels to dp because the adaptive size call takes a width in dp: a 1080-pixel width
     * at density 2.75 gives 392 dp, and the SDK picks the height for the current orientation.
     */
    public static AdSize getAdSize(Context context, View adContainerView) {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = adContainerView.getWidth();

        // If the container has no width yet, use the screen width.
        if (widthPixels == 0) {
            // A container that is not yet laid out reports width 0, so the full screen width is
            // used instead.
            widthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Adds a new AdView on top of whatever the container already holds, so calling this twice on
     * one container adds two banners.
     */
    public void loadBanner(FrameLayout adContainerView, View shimmerFrameLayout, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);

        adView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                long value = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                // Revenue arrives in micros: 1,500,000 micros becomes 1.5 in the ad's currency.
                double revenue = value / 1000000.0;


                FirebaseLogEvents.logAdImpressionRevenue(context, revenue, currencyCode);
                FirebaseLogEvents.logAdRevenue(context, revenue, currencyCode);
                FirebaseLogEvents.logContinuousRevenue(context, revenue);

            }
        });


        adContainerView.addView(adView);

        adView.setAdSize(getAdSize(context, adContainerView));
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmerFrameLayout.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);
                // Resource 0 removes any placeholder background so that only the banner shows.
                adContainerView.setBackgroundResource(0);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // On failure the shimmer stays visible and the container is left as it was.
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                super.onAdFailedToLoad(adError);
            }
        });
    }

    public void loadBanner(FrameLayout adContainerView, View shimmerFrameLayout, String adUnitId,String fallbackAdUnitId) {
        // Starts on the primary unit with isHighFloor true, which allows exactly one fallback
        // attempt.
        loadAdWithFallback(adContainerView, shimmerFrameLayout, adUnitId,fallbackAdUnitId,  true );
    }

    private void loadAdWithFallback(FrameLayout adContainerView, View shimmerFrameLayout, String adUnitId,String fallbackAdUnitId,  boolean isHighFloor) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);

        adView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                long value = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                double revenue = value / 1000000.0;


                FirebaseLogEvents.logAdImpressionRevenue(context, revenue, currencyCode);
                FirebaseLogEvents.logAdRevenue(context, revenue, currencyCode);
                FirebaseLogEvents.logContinuousRevenue(context, revenue);

            }
        });

        // Clearing first means the fallback banner replaces the failed one instead of stacking
        // beside it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        adView.setAdSize(getAdSize(context, adContainerView));
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmerFrameLayout.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);
                adContainerView.setBackgroundResource(0);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if (isHighFloor) {
                    // The retry passes a null fallback and isHighFloor false, so a second failure
                    // ends the chain; each call makes at most two requests.
                    loadAdWithFallback(adContainerView, shimmerFrameLayout, fallbackAdUnitId,null, false);
                } else {
                    shimmerFrameLayout.setVisibility(View.VISIBLE); // show shimmer
                }
            }
        });
    }



    /**
     * Has no paid-event listener, so these banners send no revenue events.
     */
    public void loadBannerCollapsible(FrameLayout adContainerView, View shimmerFrameLayout, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adContainerView.addView(adView);

        adView.setAdSize(getAdSize(context, adContainerView));

        // With no remote config, or with the flag off, a plain banner request is sent.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnablecollapsablebannerinbabyoption()) {
            Bundle extras = new Bundle();
            // The network extra marks the request as a collapsible banner anchored to the bottom
            // of its placement.
            extras.putString("collapsible", "bottom");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adView.loadAd(adRequest);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmerFrameLayout.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);
                adContainerView.setBackgroundResource(0);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                super.onAdFailedToLoad(adError);
            }
        });
    }


}
