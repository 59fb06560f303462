// Stand-in for the Google Mobile Ads SDK's banner AdView (an ad service: plain stand-in, no network). A load shows a
// plain text banner of the set size and then calls onAdLoaded, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in earns nothing, so no paid event ever comes. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * This loads even when no size or ad unit id is set: the banner then wraps its text and reads
     * null. The SDK throws IllegalStateException in that case.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView banner = new TextView(getContext());
            banner.setGravity(Gravity.CENTER);
            banner.setText("Ad · " + adUnitId);
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
                    adSize != null ? adSize.getHeightInPixels(getContext()) : LayoutParams.WRAP_CONTENT));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
