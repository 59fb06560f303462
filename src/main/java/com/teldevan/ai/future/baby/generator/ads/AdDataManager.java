/*
 * Holds one shared registry of native carousel ads. Remote JSON strings are parsed into
 * per-placement lists of key and ad unit id pairs, and the first few entries of a list are
 * preloaded into a cache keyed by ad unit id. setupViewPager feeds a placement's ids to an
 * AdCarouselAdapter on a ViewPager2 that scrolls itself. Parsing should come before preloading or
 * carousel setup, because empty lists preload nothing and make the carousel use its built-in
 * fallback ids. The cache and loading flags are shared by every caller of getInstance, and the
 * auto-scroll loop drives whichever pager was supplied last.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.teldevan.ai.future.baby.generator.adapters.AdCarouselAdapter;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDataManager {
    private static final String TAG = "AdDataManager";
    /**
     * Set once by getInstance and never reset in this class.
     */
    private static AdDataManager instance;

    // Lists to store parsed ads
    private final List<AdConfig> galleryAds = new ArrayList<>();
    private final List<AdConfig> processingAds = new ArrayList<>();
    private final List<AdConfig> languageAds = new ArrayList<>();

    /**
     * Also serves any placement string that setupViewPager does not recognise.
     */
    private final List<AdConfig> homeAds = new ArrayList<>();

    // Loaded native ads and loading state, keyed by ad unit id
    private final Map<String, NativeAd> adCache = new HashMap<>();
    /**
     * True while a request for that ad unit id is in flight; loadAd sets it before loading, and
     * both the success and failure callbacks reset it to false.
     */
    private final Map<String, Boolean> isAdLoading = new HashMap<>();

    /**
     * The tick currently queued on slideHandler, kept so that stopAutoScroll can remove it.
     */
    private Runnable slideRunnable;
    private AdDataManager() {
        // Private constructor for singleton
    }

    /**
     * One carousel entry from the remote JSON: key is used only in log messages here, while adId
     * is the ad unit id used for loading and caching.
     */
    public static class AdConfig {
        public String key;
        public String adId;

        public AdConfig(String key, String adId) {
            this.key = key;
            this.adId = adId;
        }
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot create two
     * instances.
     */
    public static synchronized AdDataManager getInstance() {
        if (instance == null) {
            instance = new AdDataManager();
        }
        return instance;
    }

    // --- Parsing Logic ---

    public void parseGalleryCarouselJson(String jsonString) {
        // Each of the four parse methods replaces one placement list; see parseJsonToConfigList
        // for what happens on bad input.
        parseJsonToConfigList(jsonString, galleryAds);
    }

    public void parseProcessingCarouselJson(String jsonString) {
        parseJsonToConfigList(jsonString, processingAds);
    }

    public void parseHomeCarouselJson(String jsonString) {
        parseJsonToConfigList(jsonString, homeAds);
    }

    public void parseLanguageCarouselJson(String jsonString) {
        parseJsonToConfigList(jsonString, languageAds);
    }

    /**
     * Expects a JSON array of objects with string fields key and adId; for example
     * [{"key":"a","adId":"u1"}] leaves destination holding one AdConfig.
     */
    private void parseJsonToConfigList(String jsonString, List<AdConfig> destination) {
        // Null or empty input leaves the previous list untouched rather than clearing it.
        if (jsonString == null || jsonString.isEmpty()) return;
        try {
            JSONArray array = new JSONArray(jsonString);
            // Cleared only after the text has parsed as an array, so text that is not an array
            // keeps the old entries; an element missing key or adId throws mid-loop and leaves
            // only the entries before it.
            destination.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String key = obj.getString("key");
                String adId = obj.getString("adId");
                destination.add(new AdConfig(key, adId));
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing carousel ads JSON: " + jsonString, e);
        }
    }

    // --- Preloading Logic ---
    public void initialPreload(Context context) {
        Log.d(TAG, "Initial preload triggered for Home ads");
        preloadAds(context, homeAds, 4);
    }

    public void preloadGalleryAds(Context context) {
        Log.d(TAG, "Preloading Gallery ads");
        preloadAds(context, galleryAds, 4);
    }

    public void preloadProcessingAds(Context context) {
        Log.d(TAG, "Preloading Processing ads");
        preloadAds(context, processingAds, 4);
    }


    public void preloadLanguageAds(Context context) {
        Log.d(TAG, "Preloading Processing ads");
        preloadAds(context, languageAds, 4);
    }



    /**
     * Requests only the first limit entries, so a list of 6 with limit 4 loads entries 0 to 3;
     * entries already cached or in flight are skipped inside loadAd.
     */
    private void preloadAds(Context context, List<AdConfig> adConfigs, int limit) {
        if (adConfigs == null || adConfigs.isEmpty()) return;

        int count = Math.min(adConfigs.size(), limit);
        for (int i = 0; i < count; i++) {
            AdConfig config = adConfigs.get(i);

            Log.d("NativeCarouselShown", "initial preload " +config.key);

            loadAd(context, config.adId, config.key, false, false);
        }
    }

    /**
     * reload forces a new request even when an ad for adId is cached, but an in-flight request
     * still causes a skip; rePreload only adds a log line.
     */
    public void loadAd(Context context, String adId, String adKey, boolean reload, boolean rePreload) {


        // Skip if already cached
        if (!reload && adCache.containsKey(adId)) {
            return;
        }
        // Skip if already loading
        if (isAdLoading.containsKey(adId) && isAdLoading.get(adId)) {
            return;
        }
        if (rePreload) {
            Log.d("NativeCarouselShown", "re-preloaded " + adKey);
        }

        // Marked before the loader is built, so a second call made before any callback arrives
        // returns early at the check above.
        isAdLoading.put(adId, true);

        AdLoader adLoader = new AdLoader.Builder(context, adId)
                .forNativeAd(nativeAd -> {
                    Log.d("NativeCarouselShown", "preloaded " + adKey);
                    // put returns the ad previously cached for this id, which is destroyed only
                    // when it is a different object, so a reload releases the ad it replaces.
                    NativeAd oldAd = adCache.put(adId, nativeAd);
                    if (oldAd != null && oldAd != nativeAd) {
                        oldAd.destroy();
                    }
                    isAdLoading.put(adId, false);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Clearing the flag lets a later loadAd retry this id; nothing is cached
                        // on failure.
                        isAdLoading.put(adId, false);
                        Log.e("NativeCarouselShown", "Failed to load " + adKey + ": " + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Log.d("NativeCarouselShown", "ad shown " + adKey);
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // --- Retrieval Logic ---

    public NativeAd getAdFromCache(String key) {
        // The argument must be an ad unit id, not an AdConfig key, because adCache is keyed by
        // adId; returns null when nothing has loaded yet.
        return adCache.get(key);
    }

    /**
     * An id that was never requested has no entry and counts as not loading.
     */
    public boolean isAdLoading(String adId) {
        Boolean loading = isAdLoading.get(adId);
        return loading != null && loading;
    }

    private ViewPager2 currentViewPager;
    /**
     * Bound to the main looper so that every slide tick runs on the UI thread, where the pager is
     * touched.
     */
    private final Handler slideHandler = new Handler(Looper.getMainLooper());

    /**
     * placement must not be null, since a switch on a null String throws NullPointerException;
     * processing, gallery and language pick their own lists, and anything else uses homeAds.
     */
    public void setupViewPager(Activity activity, ViewPager2 viewPager, int layoutResId,String placement) {
        if (viewPager == null) return;

        // Stored before the adapter check so that auto-scroll always drives the most recently
        // supplied pager.
        currentViewPager = viewPager;

        // Do NOT re-create adapter
        if (viewPager.getAdapter() instanceof AdCarouselAdapter) {
            // A pager that already has the carousel adapter keeps its pages and its page callback,
            // so no second callback is registered; only the scroll loop restarts.
            startAutoScroll();
            return;
        }


        List<AdConfig> adLogics;

        switch (placement) {
            case "processing":
                adLogics = processingAds;
                break;
            case "gallery":
                adLogics = galleryAds;
                break;
            case "language":
                adLogics = languageAds;
                break;
            case "home":

                adLogics = homeAds;
                break;
            default:
                adLogics = homeAds;
        }


        String[] adUnitIds;
        String[] adKeys;

        // An empty list, for example before any JSON is parsed, falls back to four fixed ids and
        // keys, so adUnitIds is never empty and the modulo below cannot divide by zero.
        if (adLogics.isEmpty()) {
            adUnitIds = new String[]{
                    "YOUR_CAROUSEL_AD_UNIT_ID_1",
                    "YOUR_CAROUSEL_AD_UNIT_ID_2",
                    "YOUR_CAROUSEL_AD_UNIT_ID_3",
                    "YOUR_CAROUSEL_AD_UNIT_ID_4"
            };

            adKeys = new String[]{
                    "default_1", "default_2", "default_3", "default_4"
            };

            Log.d("checking_carousel", "using fallback ids");
        } else {
            adUnitIds = new String[adLogics.size()];
            adKeys = new String[adLogics.size()];

            for (int i = 0; i < adLogics.size(); i++) {
                adUnitIds[i] = adLogics.get(i).adId;
                adKeys[i] = adLogics.get(i).key;
            }

            Log.d("checking_carousel", "using real ids");
        }

        AdCarouselAdapter adapter =
                new AdCarouselAdapter(activity, adUnitIds, adKeys, layoutResId);

        viewPager.setAdapter(adapter);
        // Keeps one page on each side attached; with clipping off, neighbouring pages can show in
        // the padding.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);

        CompositePageTransformer transformer = new CompositePageTransformer();
        // Adds a 20-pixel gap between pages while swiping.
        transformer.addTransformer(new MarginPageTransformer(20));
        viewPager.setPageTransformer(transformer);

        // Start near the middle of the virtual range, aligned to the first ad
        final int startPosition =
                1073741823 - (1073741823 % adUnitIds.length);

        // With 4 ids, 1073741823 % 4 is 3, so startPosition is 1073741820, a multiple of 4.
        // Posting waits until the pager is laid out before it jumps there without animation.
        viewPager.post(() -> {
            viewPager.setCurrentItem(startPosition, false);
        });

        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                         // Starts at startPosition so that the first real page change reloads the
                         // ad that was on screen first.
                         int lastPage = startPosition;

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        // Acts only on an actual move away from a page, and only while the
                        // carousel adapter is still attached.
                        if (
                                lastPage != -1 &&
                                        lastPage != position &&
                                        viewPager.getAdapter() instanceof AdCarouselAdapter
                        ) {
                            AdCarouselAdapter localAdapter =
                                    (AdCarouselAdapter) viewPager.getAdapter();

                            int actualAdCount =
                                    localAdapter.getAdUnitCount();

                            if (actualAdCount > 0) {
                                // Reloads the ad the user just left, mapped back to its index:
                                // leaving page 1073741821 with 4 ads reloads index 1.
                                localAdapter.reloadAdAfterSwipe(lastPage % actualAdCount);
                            }
                        }

                        lastPage = position;
                    }
                }
        );

        startAutoScroll();
    }

    /**
     * Stops any pending tick first so only one runnable is ever queued. A remote delay of 0
     * becomes 5000 ms for every tick. Each later tick re-reads the remote delay, so a changed
     * value applies from the next slide.
     */
    public void startAutoScroll() {
        Log.d("AUTO_SCROLL", "currentViewPager = " + currentViewPager);

        stopAutoScroll();
        // Without remote config no loop is queued, though any earlier tick was already removed
        // above.
        if (RemoteConfig.getOurRemote() == null) return;

        long delay = RemoteConfig.getOurRemote().getDelayScroll();
        Log.d("delay", String.valueOf(delay));
        if (delay == 0) delay = 5000;
        final long finalDelay = delay;

        slideRunnable = new Runnable() {
            @Override
            public void run() {
                long latestDelay = RemoteConfig.getOurRemote().getDelayScroll();
                if (latestDelay == 0) latestDelay = 5000;
                // Clearing currentViewPager ends the loop, because the tick then neither moves a
                // page nor queues another.
                if (currentViewPager != null) {
                    int next = currentViewPager.getCurrentItem() + 1;
                    currentViewPager.setCurrentItem(next, true);
                    slideHandler.postDelayed(this, latestDelay);
                }
            }
        };
        slideHandler.postDelayed(slideRunnable, finalDelay);
    }


    /**
     * Does nothing before the first startAutoScroll.
     */
    public void stopAutoScroll() {
        if (slideRunnable != null) {
            slideHandler.removeCallbacks(slideRunnable);
        }
    }

    public void resumeAutoScroll() {
        startAutoScroll();
    }

    public void clearResources(){
        stopAutoScroll();
        // Releases the pager so that the singleton no longer holds its views; a later
        // setupViewPager sets it again.
        currentViewPager = null;
    }
}
