/*
 * Supplies an endless carousel of native ads, mapping each adapter position onto parallel arrays
 * of ad unit ids and keys by modulo. The constructor preloads every unit through the AdDataManager
 * singleton. Binding shows an ad from its cache when one is there; otherwise it shows a shimmer,
 * starts a load if none is running and checks again a second later. Callers can ask for a fresh
 * load of one unit by array index through reloadAdAfterSwipe. adKeys must be at least as long as
 * adUnitIds and share its indexing, and adUnitIds must not be empty for binding to work.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.AdDataManager;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class AdCarouselAdapter extends RecyclerView.Adapter<AdCarouselAdapter.AdViewHolder> {

    private static final String TAG = "NativeCarouselShown";
    /**
     * Parallel arrays in which adKeys[i] is the key passed with adUnitIds[i] on every load.
     */
    private final String[] adUnitIds;
    private final String[] adKeys;
    private final Context context;
    private final int adLayoutId;
    /**
     * Main-thread handler that schedules the one-second rebind attempts made while an ad is
     * missing.
     */
    private final Handler checkAdHandler = new Handler(Looper.getMainLooper());


    public AdCarouselAdapter(Context context, String[] adUnitIds, String[] adKeys, int adLayoutId) {
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.adKeys = adKeys;
        this.adLayoutId = adLayoutId;

        // Preload every ad unit
        for (int i = 0; i < adUnitIds.length; i++) {
            // Preloads use the false, false flag pair; reloadAdAfterSwipe passes true, true for
            // the same call.
            AdDataManager.getInstance().loadAd(context, adUnitIds[i], adKeys[i], false, false);
        }
    }

    public void reloadAdAfterSwipe(int position) {
        // The argument is an array index, not an adapter position; values outside the array are
        // ignored instead of being wrapped as in onBindViewHolder.
        if (position >= 0 && position < adUnitIds.length) {
            AdDataManager.getInstance().loadAd(context, adUnitIds[position], adKeys[position], true, true);
        }
    }

    public int getAdUnitCount() {
        return adUnitIds != null ? adUnitIds.length : 0;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ad_carousel_item, parent, false);
        return new AdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        // Calculate the actual position in the adUnitIds array using modulo
        int adIndex = position % adUnitIds.length;
        // For the non-negative positions RecyclerView passes, the remainder is never negative, so
        // this correction matters only for negative input. Example: position 7 with 3 units gives
        // index 1.
        if (adIndex < 0) adIndex += adUnitIds.length;

        final String adUnitId = adUnitIds[adIndex];
        final int actualPosition = position; // Store the actual position for holder validation

        NativeAd nativeAd = AdDataManager.getInstance().getAdFromCache(adUnitId);
        if (nativeAd != null) {
            // Show ad container and hide shimmer
            holder.adContainer.setVisibility(View.VISIBLE);
            if (holder.shimmerLayout != null) {
                holder.shimmerLayout.setVisibility(View.GONE);
            }

            // Reuse existing NativeAdView if present, else create new
            final NativeAdView adView;
            // Reuses the NativeAdView already in a recycled container. Otherwise the container is
            // cleared and adLayoutId is inflated, and that layout's root must be a NativeAdView or
            // the cast fails.
            if (holder.adContainer.getChildCount() > 0 && holder.adContainer.getChildAt(0) instanceof NativeAdView) {
                adView = (NativeAdView) holder.adContainer.getChildAt(0);
            } else {
                holder.adContainer.removeAllViews();
                View adViewLayout = LayoutInflater.from(context).inflate(adLayoutId, holder.adContainer, false);
                adView = (NativeAdView) adViewLayout;
                holder.adContainer.addView(adView);
            }

            // Populate the ad view from its message queue
            adView.post(() -> {
                // Check if holder is still bound to the same position
                if (holder.getAdapterPosition() == actualPosition) {
                    // Population is posted to run after the view is attached. The position check
                    // skips it if the holder was rebound to another position in the meantime.
                    try {
                        CommonMethods.populateUnifiedNativeAdView(nativeAd, adView);
                    } catch (Exception e) {
                        Log.e(TAG, "Error populating native ad", e);
                    }
                }
            });
        } else {
            // Show shimmer and hide ad container
            holder.adContainer.setVisibility(View.GONE);
            if (holder.shimmerLayout != null) {
                holder.shimmerLayout.setVisibility(View.VISIBLE);
            }

            // Fetch ad if not already loading
            if (!AdDataManager.getInstance().isAdLoading(adUnitId)) {
                // Starts a load only if none is already running for this unit, so repeated binds
                // do not send duplicate requests.
                AdDataManager.getInstance().loadAd(context, adUnitId, adKeys[adIndex], false, false);
            }

            // Reattempt binding after 1 second
            checkAdHandler.postDelayed(() -> {
                // Check if holder is still bound to the same position
                if (holder.getAdapterPosition() == actualPosition) {
                    // Rebinding repeats this branch, so a visible item is checked about once a
                    // second until the cache holds its ad.
                    notifyItemChanged(actualPosition);
                }
            }, 1000);
        }
    }

    private String getAdUnitKey(int position) {
        if (adKeys == null || adKeys.length == 0) {
            return "unknown_ad_unit_" + position;
        }
        // The double modulo keeps the index in range even for negative positions. Example:
        // position -1 with 3 keys gives ((-1 % 3) + 3) % 3 = 2.
        int adIndex = (position % adKeys.length + adKeys.length) % adKeys.length;
        return adKeys[adIndex];
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE gives the carousel no reachable end, and positions cycle through the
        // units by modulo.
        return Integer.MAX_VALUE; // Infinite scroll
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;
        View shimmerLayout;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
            // shimmerLayout can be null if the item layout lacks that id; onBindViewHolder checks
            // for this before using it.
            shimmerLayout = itemView.findViewById(R.id.layoutShimmer);
        }
    }
}
