/*
 * Shows a swipeable carousel of native ads, one shared instance for the whole app, inside a
 * ViewPager2. parseCarouselAdsJson stores each screen's list of keys and ad unit ids, and both
 * initialPreload and setupViewPager find nothing for a screen until that has run. setupViewPager
 * attaches an adapter with an almost unbounded item count, and each page position maps to a key by
 * modulo. A page is filled from the static cache only after it settles or its holder is bound at
 * the current item, and each settle reloads the keys on either side. A main-thread handler drives
 * the timed auto-scroll: stopAutoScroll, resumeAutoScroll and clearResources are meant to follow
 * the activity lifecycle.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeCarousel {
    /**
     * Created lazily by getInstance; the adapter also calls back into this same instance through
     * getInstance.
     */
    private static NativeCarousel instance;
    /**
     * Static and shared by all screens, keyed by ad key; a key with no entry here leaves its page
     * empty in showAd.
     */
    private static final Map<String, NativeAd> adCache = new HashMap<>();
    /**
     * Ads replaced in the cache may still be shown on a bound page; they are destroyed in
     * clearResources.
     */
    private static final List<NativeAd> replacedAds = new ArrayList<>();
    /**
     * Point at the active screen's entries in screenAdMaps and screenAdKeys, and the adapter is
     * given the same list object.
     */
    private Map<String, String> adMap = new LinkedHashMap<>();
    private List<String> adKeys = new ArrayList<>();
    private ViewPager2 currentViewPager;
    private Activity currentActivity;
    private String screenName;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Adapter positions already handed to showAd since the last setupViewPager; a position is
     * removed again when its holder could not be found, so a later bind or settle can retry it.
     */
    private Set<Integer> shownPositions = new HashSet<>();
    /**
     * Filled by parseCarouselAdsJson for each screen name and read by initialPreload and
     * setupViewPager.
     */
    private final Map<String, Map<String, String>> screenAdMaps = new HashMap<>();
    private final Map<String, List<String>> screenAdKeys = new HashMap<>();

    /**
     * Every runnable and pager callback runs on the main thread, so the fields here are read and
     * written without locks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable autoScrollRunnable;
    private boolean isUserScrolling = false;
    private String currentScreen;
    private int currentLayoutId = -1;

    // Custom auto-scroll state
    private int startPosition = 0;
    /**
     * Stays -1 only until the first setupViewPager, which sets it to the start position; setup and
     * settle handling use it to tell a first carousel and a real page change apart.
     */
    private int lastSettledPosition = -1;
    private int autoScrollDelay = 5000; // Delay in milliseconds

    private static final int INITIAL_PRELOAD_LIMIT = 5;

    // Global index that persists across activity transitions
    private int globalAdIndexOffset = 0;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized NativeCarousel getInstance() {
        if (instance == null) {
            instance = new NativeCarousel();
        }
        return instance;
    }

    private NativeCarousel() {
        // Private constructor
    }

    /**
     * Expects a JSON array of objects that each have string fields "key" and "adId". For example,
     * two entries with keys a and b give a map a→id1, b→id2 and the key list [a, b]. A repeated
     * key keeps its last adId but appears twice in the list. Any JSONException stops parsing, and
     * the screen's earlier entries stay as they were.
     */
    public void parseCarouselAdsJson(String json, String screenName) {
        if (json == null || json.isEmpty() || screenName == null || screenName.isEmpty()) return;

        try {
            Map<String, String> tempAdMap = new LinkedHashMap<>();
            List<String> tempAdKeys = new ArrayList<>();

            // Parse everything into temp variables first
            JSONArray adsArray = new JSONArray(json);
            for (int i = 0; i < adsArray.length(); i++) {
                JSONObject obj = adsArray.getJSONObject(i);
                String key = obj.getString("key");
                String adId = obj.getString("adId");
                tempAdMap.put(key, adId);
                tempAdKeys.add(key);
            }

            // Once successful, save them to the permanent maps for this screen
            screenAdMaps.put(screenName, tempAdMap);
            screenAdKeys.put(screenName, tempAdKeys);

        } catch (JSONException e) {
        }
    }

    /**
     * Requests at most INITIAL_PRELOAD_LIMIT ads, taken from the start of the screen's key list;
     * with 8 keys only indices 0 to 4 load. It does nothing for a screen that has not been parsed.
     */
    public void initialPreload(Activity activity, String screenName) {
        List<String> keysToPreload = screenAdKeys.get(screenName);
        Map<String, String> adMapForScreen = screenAdMaps.get(screenName);

        if (keysToPreload == null || keysToPreload.isEmpty() || adMapForScreen == null) return;

        int limit = Math.min(keysToPreload.size(), INITIAL_PRELOAD_LIMIT);
        for (int i = 0; i < limit; i++) {
            String key = keysToPreload.get(i);
            String adId = adMapForScreen.get(key);
            if (adId != null) {
                Log.d("NativeCarouselShown", "initial preload "+ key);
                preloadAd(activity, key, adId);
            }
        }
    }

    /**
     * Starts a new request on every call, even when the key is already cached. A failure is only
     * logged, and any ad already cached for the key stays in place.
     */
    private void preloadAd(Activity activity, String key, String adId) {
        if (activity == null || adId == null) return;
        AdLoader adLoader = new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    // A reload for the same key replaces the cached ad; the old one may still be
                    // shown on a bound page, so it is kept until clearResources destroys it.
                    NativeAd oldAd = adCache.get(key);
                    if (oldAd != null) replacedAds.add(oldAd);
                    adCache.put(key, nativeAd);
                    Log.d("NativeCarousel", "Preloaded: " + key);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("NativeCarousel", "Preload failed: " + key);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * If the screen was never parsed, the keys and map of the previously set-up screen remain
     * active. With no keys at all, the pager is hidden and nothing else changes.
     */
    public void setupViewPager(Activity activity, ViewPager2 viewPager, int layoutId, String screenName) {

        this.currentScreen = screenName;
        List<String> keysForScreen = screenAdKeys.get(screenName);
        Map<String, String> adMapForScreen = screenAdMaps.get(screenName);

        if (keysForScreen != null && adMapForScreen != null) {
            this.adKeys = keysForScreen;
            this.adMap = adMapForScreen;
        }

        if (this.adKeys == null || this.adKeys.isEmpty()) {
            viewPager.setVisibility(View.GONE);
            return;
        }

        // A null activity returns after the active keys have been switched but before any pager
        // state is touched.
        if (activity == null) {
            return;
        } else if (activity != null && firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        }

        // Cancels the previous carousel's timer before the pager, activity and layout are
        // replaced.
        stopAutoScroll();
        currentViewPager = viewPager;
        currentActivity = activity;
        currentLayoutId = layoutId;
        this.screenName = screenName;
        shownPositions.clear();

        NativeCarouselAdapter adapter = new NativeCarouselAdapter(adKeys, activity, layoutId, "centralized");
        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        // Keeps three pages bound on each side, so neighbouring holders exist when
        // findViewHolderForAdapterPosition looks them up.
        viewPager.setOffscreenPageLimit(3);

        // Calculate the starting position based on global offset
        // If we've shown ads before, increment by 1; otherwise start at 0
        int initialPosition = (globalAdIndexOffset > 0 || lastSettledPosition != -1)
                ? globalAdIndexOffset + 1
                : 0;

        // Update the global offset for the next screen
        globalAdIndexOffset = initialPosition;

        this.startPosition = initialPosition;
        this.lastSettledPosition = startPosition;
        // Jumps without animation, so no page before startPosition is ever scrolled through.
        viewPager.setCurrentItem(startPosition, false);

        viewPager.setPageTransformer((page, position) -> {
            float absPosition = Math.abs(position);
            // The centred page (position 0) gets scale 1 and alpha 1, and a page one step away
            // gets scale 0.85 and alpha 0.5.
            float scaleFactor = 0.85f + (1 - absPosition) * 0.15f;
            page.setScaleY(scaleFactor);
            page.setScaleX(scaleFactor);
            float alphaFactor = 0.5f + (1 - absPosition) * 0.5f;
            page.setAlpha(alphaFactor);
        });

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so its item
        // animations are turned off here.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setItemAnimator(null);

        // --- Setup the custom auto-scroll runnable ---
        autoScrollDelay = 5000;
        autoScrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself only while the pager is attached and no drag is under way; once
                // a drag stops the chain, the idle handler below starts it again.
                if (currentViewPager != null && currentViewPager.getAdapter() != null && !isUserScrolling) {
                    int nextPos = currentViewPager.getCurrentItem() + 1;
                    Log.d("NativeAdLogic", "Auto-scrolling to position: " + nextPos);
                    currentViewPager.setCurrentItem(nextPos, true); // Animate the scroll
                    handler.postDelayed(this, autoScrollDelay); // Re-post for the next scroll
                }
            }
        };

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Log.d("NativeAdLogic", "Page selected: " + position);
                // Snaps back any page before startPosition, so the user cannot swipe behind the
                // page this setup opened on; showAdAtPosition also rejects those positions.
                if(position < startPosition){
                    viewPager.setCurrentItem(startPosition,false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isUserScrolling = true;
                    handler.removeCallbacks(autoScrollRunnable); // Pause timer when user touches
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Re-start the timer only if the user had interacted with the view
                    if (isUserScrolling) {
                        isUserScrolling = false;
                        Log.d("NativeAdLogic", "User scroll ended, restarting auto-scroll timer.");
                        // Restart timer after a user swipe
                        handler.removeCallbacks(autoScrollRunnable);
                        handler.postDelayed(autoScrollRunnable, autoScrollDelay);
                    }

                    // This logic for actions on page settle
                    int currentPosition = viewPager.getCurrentItem();
                    // Acts only when the settled page differs from the last one, so settling back
                    // onto the same page neither shows nor preloads again.
                    if (currentPosition != lastSettledPosition) {
                        lastSettledPosition = currentPosition;
                        Log.d("NativeAdLogic", "Page settled at: " + lastSettledPosition);
                        handlePageSettled(lastSettledPosition);
                    }
                }
            }
        });

        // The 100 ms delay gives the pager time to lay out the start page before the first ad is
        // placed into it.
        handler.postDelayed(() -> handlePageSettled(startPosition), 100);

        // Start the first timer
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, autoScrollDelay);
    }

    /**
     * With 4 keys, startPosition 0 and a settle at 3, the ad for key index 2 (previous) and key
     * index 0 (next) are both requested again, so fresh ads sit in the cache before those keys
     * come round. A settle on startPosition itself shows the ad but preloads nothing.
     */
    private void handlePageSettled(int settledPosition) {
        if (currentActivity == null) return;

        // Store the current position globally
        this.globalAdIndexOffset = settledPosition;

        showAdAtPosition(currentActivity, settledPosition, currentLayoutId);

        // Don't preload on the first screen before a swipe has occurred
        if (settledPosition < startPosition + 1) {
            Log.d("NativeAdLogic", "Swipe count: " + (settledPosition - startPosition) + ", previous key preloading not yet started.");
            return;
        }

        int previousAdKeyIndex = (settledPosition - 1) % adKeys.size();
        String previousAdKey = adKeys.get(previousAdKeyIndex);
        String previousAdId = adMap.get(previousAdKey);
        if (previousAdId != null) {
            preloadAd(currentActivity, previousAdKey, previousAdId);
            Log.d("NativeAdLogic", "Preloading PREVIOUS key: " + previousAdKey + " (from 2 swipes ago)");
        }

        int currentActiveAdKeyIndex = (settledPosition + 1)  % adKeys.size();
        String adKey = adKeys.get(currentActiveAdKeyIndex);
        String adId = adMap.get(adKey);
        if (adId != null) {
            preloadAd(currentActivity, adKey, adId);
            Log.d("NativeAdLogic", "Preloading NEXT key: " + adKey + " (2 pages ahead)");
        }
    }
    /**
     * shownPositions.add returns false for a position already recorded, so each position gets at
     * most one showAd call per setup. The lookup is posted so it runs after pending layout. If
     * showAd finds no cached ad, the position still counts as shown.
     */
    private void showAdAtPosition(Activity activity, int position, int layoutId) {
        // We check against the startPosition variable
        if (currentViewPager == null || activity == null || position < startPosition || !shownPositions.add(position)) {
            return;
        }

        handler.post(() -> {
            RecyclerView recyclerView = (RecyclerView) currentViewPager.getChildAt(0);
            if (recyclerView == null) {
                shownPositions.remove(position);
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof NativeCarouselAdapter.AdVH) {
                NativeCarouselAdapter.AdVH adVH = (NativeCarouselAdapter.AdVH) viewHolder;
                // A container that already holds a view keeps it, and the position stays recorded.
                if (adVH.container.getChildCount() > 0) {
                    return;
                }
                // Uses the same modulo as the adapter, so the ad placed on a page matches the key
                // that page was bound with.
                int modIndex = position % adKeys.size();
                String key = adKeys.get(modIndex);
                Log.d("NativeAdLogic", "Showing ad at position: " + position + " for key: " + key);
                showAd(activity, key, adVH.container, layoutId);
            } else {
                shownPositions.remove(position);
            }
        });
    }

    public void stopAutoScroll() {
        // Stop the custom runnable
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
        isUserScrolling = false; // Reset user scroll state
    }

    // Resumes auto-scroll when returning to an activity
    public void resumeAutoScroll() {
        // Does nothing after clearResources nulls the runnable, until setupViewPager builds a new
        // one.
        if (autoScrollRunnable != null && currentViewPager != null) {
            // Reset the timer to prevent an immediate jump
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable, autoScrollDelay);
            Log.d("NativeAdLogic", "Resuming auto-scroll timer.");
        }
    }

    /**
     * After this, handlePageSettled, showAdAtPosition and onViewHolderBound return early because
     * the activity and pager are null. Ads still in adCache are kept for reuse, and only ads
     * replaced by reloads are destroyed.
     */
    public void clearResources() {
        stopAutoScroll();
        autoScrollRunnable = null;
        currentViewPager = null;
        currentActivity = null;
        for (NativeAd ad : replacedAds) {
            ad.destroy();
        }
        replacedAds.clear();
    }

    /**
     * Acts only for the holder bound at the pager's current item. After 50 ms it checks that the
     * holder still has the same adapter position, because the holder may have been recycled for
     * another page by then.
     */
    public void onViewHolderBound(NativeCarouselAdapter.AdVH holder, int position) {
        if (currentViewPager != null && currentActivity != null && currentViewPager.getCurrentItem() == position) {
            Log.d("NativeAdLogic", "ViewHolder bound at active position: " + position + ". Showing ad.");
            handler.postDelayed(() -> {
                if (currentActivity != null && holder.getAdapterPosition() == position) {
                    showAdAtPosition(currentActivity, position, currentLayoutId);
                }
            }, 50);
        }
    }

    /**
     * The layout must inflate to a NativeAdView containing ad_headline, ad_body, ad_app_icon and
     * ad_call_to_action. Body, call-to-action and icon are filled only when the ad supplies them.
     */
    private void showAd(Activity activity, String adKey, FrameLayout container, int layoutId) {
        if (activity == null || container == null) return;

        NativeAd nativeAd = adCache.get(adKey);
        if (nativeAd == null) {
            Log.d("NativeCarousel", "Ad not ready for key: " + adKey);
            return;
        }

        // Create ad view based on layout
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(layoutId, null);

        // Populate views
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() != null) {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        // The ad is attached only after its asset views are registered and filled. Clearing the
        // container first keeps at most one ad view in it.
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);

        Log.d("NativeCarousel", "Ad shown: " + adKey);
    }

    // NativeCarouselAdapter class
    static class NativeCarouselAdapter extends RecyclerView.Adapter<NativeCarouselAdapter.AdVH> {
        private List<String> keys;
        private Activity activity;
        private int layoutId;
        private String tag;
        public FirebaseAnalytics mFirebaseAnaytics;

        public NativeCarouselAdapter(List<String> keys, Activity activity, int layoutId, String tag) {
            this.keys = keys;
            this.activity = activity;
            this.layoutId = layoutId;
            this.tag = tag;
            this.mFirebaseAnaytics = FirebaseAnalytics.getInstance(activity);
        }

        @NonNull
        @Override
        public AdVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_native_carousel, parent, false);
            return new AdVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AdVH holder, int position) {
            // With no keys the item count is 0, so this guard only matters if keys empties after
            // binding.
            if (keys == null || keys.isEmpty()) return;
            // The modulo index will ALWAYS be valid
            int modIndex = position % keys.size();
            String key = keys.get(modIndex);

            Log.d("NativeAdLogic", "Binding ad at position: " + position + " for key: " + key);

            // A holder reused for a different position drops the previous page's ad view.
            // Re-binding at the same position keeps the view already shown.
            if (holder.currentPosition != position) {
                holder.container.removeAllViews();
                holder.currentPosition = position;
            }
            // Builds the event name from the key, and logs it on every bind, offscreen neighbours
            // and re-binds included.
            mFirebaseAnaytics.logEvent("CarouselNativeAdShown_" + key, null);
            NativeCarousel.getInstance().onViewHolderBound(holder, position);
        }

        @Override
        public int getItemCount() {
            // An item count of Integer.MAX_VALUE makes paging practically endless; positions wrap
            // onto keys by modulo, so with 3 keys positions 0, 3 and 6 all show the first key.
            return (keys == null || keys.isEmpty()) ? 0 : Integer.MAX_VALUE;
        }

        public static class AdVH extends RecyclerView.ViewHolder {
            public FrameLayout container;
            /**
             * -1 until the first bind, so the first bind always clears the container.
             */
            public int currentPosition = -1;

            public AdVH(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ad_container);
            }
        }
    }
}
