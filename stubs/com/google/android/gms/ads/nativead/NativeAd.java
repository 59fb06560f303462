// Stand-in for the Google Mobile Ads SDK's NativeAd: a plain ad with a headline, a body naming its ad unit and a call
// to action; no icon, image or video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final String body;
    private final VideoController videoController = new VideoController();

    public NativeAd(String adUnitId) {
        body = "Ad unit " + adUnitId;
    }

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    /**
     * This is never null and always wraps a controller with no video, while the SDK returns null
     * when the ad has no media.
     */
    public MediaContent getMediaContent() {
        return () -> videoController;
    }

    /** The stand-in earns nothing, so no paid event ever comes. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /** Nothing to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
