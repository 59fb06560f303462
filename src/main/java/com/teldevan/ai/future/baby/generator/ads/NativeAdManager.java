/*
 * Keeps at most one loaded small native ad per placement string and hands each ad out once.
 * smallpreloadNativeAd records the unit and starts a load whose success fills adCache.
 * smallshowNativeAd takes the ad out, renders it with NativeAd.show, and starts the next load. The
 * three collections are unsynchronized and shared by the calls and the load callbacks.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.teldevan.ai.future.baby.generator.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide cache of small native ads keyed by placement (e.g. "inline"): one screen preloads,
 * a later screen shows the ad, and each show preloads the next one from the same ad unit.
 */
public class NativeAdManager {
    private static NativeAdManager instance;

    private final Map<String, com.google.android.gms.ads.nativead.NativeAd> adCache = new HashMap<>();
    /**
     * Placements with a request in flight; cleared on failure too, so the next call can retry.
     */
    private final Set<String> loading = new HashSet<>();
    /**
     * The last unit seen per placement wins and is the one used by later refills.
     */
    private final Map<String, String> adUnitIds = new HashMap<>();

    private NativeAdManager() {
    }

    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /** Does nothing while the placement holds an ad or one is loading. */
    public void smallpreloadNativeAd(Context context, String placement, String adUnitId) {
        adUnitIds.put(placement, adUnitId);
        // Set.add returns false when the placement is already marked, so checking and marking
        // happen in one step.
        if (adCache.containsKey(placement) || !loading.add(placement)) return;

        CachedNativeAd.loadAd(context, adUnitId,
                nativeAd -> {
                    adCache.put(placement, nativeAd);
                    loading.remove(placement);
                },
                () -> loading.remove(placement));
    }

    /**
     * Shows the placement's ad once; with none ready, the container is hidden. Either way the
     * placement is refilled if its ad unit is known.
     */
    public void smallshowNativeAd(String placement, Activity activity, FrameLayout container) {
        // remove rather than get, so one ad is never shown twice.
        com.google.android.gms.ads.nativead.NativeAd nativeAd = adCache.remove(placement);
        if (nativeAd != null) {
            NativeAd.show(activity, container, nativeAd, R.layout.inline_native);
        } else {
            container.setVisibility(View.GONE);
        }

        String adUnitId = adUnitIds.get(placement);
        if (adUnitId != null) {
            smallpreloadNativeAd(activity, placement, adUnitId);
        }
    }
}
