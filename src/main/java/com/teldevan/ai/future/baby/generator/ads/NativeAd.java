/*
 * Requests a native ad for a screen's container and renders it into an inflated NativeAdView. The
 * two public entry points differ only in their layout. loadWithFallback orders the ad units from
 * the remote config flag and chains the callbacks, and show and populate turn a loaded ad into
 * views. NativeAdManager reuses show for its cached ads.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;


/**
 * Native ads loaded straight into a screen's container. With high flooring on, the high-floor unit
 * is tried first and the normal unit only after it fails; when nothing fills, the container is
 * hidden. Not cached: each call makes its own request.
 */
public class NativeAd {

    public static void loadNativeAd(Activity activity, FrameLayout container, String highAdUnit, String adUnit) {
        loadWithFallback(activity, container, highAdUnit, adUnit, R.layout.ad_unified_main_home);
    }

    public static void smallNativead(Activity activity, FrameLayout container, String highAdUnit, String adUnit) {
        loadWithFallback(activity, container, highAdUnit, adUnit, R.layout.new_layout_native_cop_large);
    }

    private static void loadWithFallback(Activity activity, FrameLayout container,
                                         String highAdUnit, String adUnit, int layoutId) {
        // Returns before any request, so neither a load nor a hide happens.
        if (activity == null || container == null) return;

        // The normal unit's failure hides the container, while the high-floor unit's failure runs
        // loadNormal instead of hiding.
        Runnable hide = () -> container.setVisibility(View.GONE);
        Runnable loadNormal = () -> CachedNativeAd.loadAd(activity, adUnit,
                nativeAd -> show(activity, container, nativeAd, layoutId), hide);

        // A missing remote config counts as the flag being off. With the flag on and both units
        // failing, two requests run, highAdUnit then adUnit, and only the second failure hides the
        // container.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {
            CachedNativeAd.loadAd(activity, highAdUnit, nativeAd -> show(activity, container, nativeAd, layoutId), loadNormal);
        } else {
            loadNormal.run();
        }
    }

    /**
     * Replaces the container's content (its loading placeholder) with the ad. An ad that arrives
     * after its screen closed is dropped.
     */
    static void show(Activity activity, FrameLayout container,
                     com.google.android.gms.ads.nativead.NativeAd nativeAd, int layoutId) {
        // The activity may close while the request runs; no view will take the ad, so it is
        // destroyed here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        // The container is passed as parent so the layout params fit, but the view is not attached
        // until it has been populated.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, container, false);
        populate(nativeAd, adView);
        // Clearing first keeps repeated shows into one container from stacking ads.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * The ad layouts differ, so an asset view that a layout lacks is skipped, and an asset that the
     * ad lacks hides its view.
     */
    private static void populate(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        // findViewById yields null when a layout lacks the id, and the null checks below rely on
        // that stored null.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());

        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        }
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * A non-null view must be a TextView, or the cast throws ClassCastException.
     */
    private static void setText(View view, String text) {
        if (view == null) return;
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            ((TextView) view).setText(text);
        }
    }
}
