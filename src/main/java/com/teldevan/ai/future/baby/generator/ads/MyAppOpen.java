/*
 * Acts as the application object: at process start it sets up purchases, stores the device ID,
 * records premium status for AutoAds and listens for connectivity changes. Activity callbacks
 * track the current activity and start consent and ad SDK setup once a non-Splash activity is
 * created. When the whole process comes back to the foreground, the ON_START observer asks the
 * nested AppOpenAdManager to show a cached app open ad, unless the user is premium, ads are not
 * initialized yet, or another full-screen ad is showing. The manager guards its cached ad and
 * showing flag with one lock, treats an ad as expired after four hours, and reloads after each
 * show or show failure.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaneria.sellside.autoads.AdConfig;
import com.quaneria.sellside.autoads.AdRule;
import com.quaneria.sellside.autoads.AutoAds;
import com.quaneria.sellside.autoads.InterstitialAdConfig;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.Prefs;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.NetworkUtils;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

/**
 * Registered both as its own activity lifecycle callback and as a process lifecycle observer, so
 * per-activity events and app-wide foreground events reach the same instance.
 */
public class MyAppOpen extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in onCreate and returned by getInstance; it is null before the application object has
     * been created.
     */
    private static MyAppOpen mInstance;
    /**
     * Overwritten with the receiver's context on every connectivity broadcast.
     */
    private static Context mContext;
    /**
     * One manager per process, created in onCreate; the foreground observer and the public
     * showAdIfAvailable both delegate to it.
     */
    private AppOpenAdManager appOpenAdManager;
    private MyReceiver myReceiver;
    /**
     * Updated by every lifecycle callback except onActivityCreated and onActivityStarted, so it
     * holds the last activity to report any such event, even one being destroyed; the ad flow
     * reads AppOpenManager.currentActivity instead.
     */
    public Activity currentActivity = null;

    /**
     * Full class names compared with the current activity in showAdIfAvailable; an app open ad is
     * not shown over these two screens.
     */
    private static final String CROP_ACTIVITY_CLASS_NAME = "com.teldevan.ai.future.baby.generator.activites.Cropping";
    private static final String SPLASH_ACTIVITY_CLASS_NAME = "com.teldevan.ai.future.baby.generator.activites.Splash";

    /**
     * On Android P and later, before super.onCreate, each process other than the main one gets its
     * own WebView data directory suffix, because WebView cannot share one data directory across
     * processes. Ad SDKs are not started here but later, from onActivityCreated.
     */
    @Override public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        super.onCreate();

        Log.d("oncreatedstarted", "splash started");

        registerActivityLifecycleCallbacks(this);

        mInstance = this;

        // RevenueCat Configuration
        Purchases.setLogLevel(LogLevel.DEBUG);
        Purchases.configure(new PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY").showInAppMessagesAutomatically(false).build());

        // Daily Limit Shared Preferences
        sharedPreferences = getSharedPreferences("daily_limit", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Process Lifecycle Owner
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();

        // ANDROID_ID is saved under key ID in the DeviceId preferences and also handed to the
        // CommonMethods singleton. The local editor shadows the static field of the same name, so
        // the daily_limit editor is left as it was.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        SharedPreferences.Editor editor = getSharedPreferences("DeviceId", MODE_PRIVATE).edit();
        editor.putString("ID", deviceId);
        editor.apply();
        CommonMethods.getInstance().setDeviceID(deviceId);


        // Init Prefs and check in-app purchase status
        Prefs.init(this);
        // The checkIAP result is passed to AutoAds only once, at startup.
        AutoAds.setPremiumUser(checkIAP());

        // Connectivity Receiver using ConnectivityManager
        registerConnectivityReceiver();
    }

    private static final long AD_LOAD_INTERVAL = 4 * 60 * 60 * 1000;
/**
 * Set to true only inside the MobileAds initialization callback and never reset. Until then
 * onMoveToForeground shows nothing, and each non-Splash onActivityCreated schedules initialization
 * again.
 */
public static boolean isAdsInitialized = false;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized MyAppOpen getInstance() {
        return mInstance;
    }

    /**
     * Called through the lifecycle adapter when the process as a whole reaches STARTED, not for
     * each activity, so moving between screens inside the app does not trigger it; first launch
     * and returns from the background do.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        if (!isAdsInitialized) {
            Log.d("MyAppOpenMoveToForeground", "Ads not initialized yet, skipping app open ad.");
            return; // Exit if ads are not initialized
        }

        // Reads the static field filled by onActivityStarted, not this object's currentActivity
        // field, which this local name shadows.
        Activity currentActivity = AppOpenManager.currentActivity;
        if (currentActivity != null) {
            // Premium status is checked again on every foreground return, so a purchase made after
            // startup stops these ads here.
            if (!checkIAP()) {
                Log.d("MyAppOpenMoveToForeground", "Showing app open ad");
                // Skipped while a LoadingAdActivity or AutoAds full-screen ad is on screen, so an
                // app open ad is not stacked on top of it.
                if (!LoadingAdActivity.isAnyAdShowing && !AutoAds.isInterstitialShowing()) {
                    // When nothing is cached, the manager calls the listener at once and starts a
                    // load, so that foreground return only begins loading.
                    appOpenAdManager.showAdIfAvailable(currentActivity, new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            Log.d("MyAppOpenMoveToForeground", "App open ad shown");
                        }
                    });
                }
            }
        } else {
            Log.d("MyAppOpenMoveToForeground", "Current activity is null");
        }
    }

    /**
     * Listens for the runtime-registered CONNECTIVITY_ACTION broadcast; the receiver lives as long
     * as the application and is unregistered only in onTerminate.
     */
    private void registerConnectivityReceiver() {
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(myReceiver, intentFilter);
    }

    private void unregisterConnectivityReceiver() {
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    /**
     * Builds a toast with a custom TextView on the static current activity. If no activity has
     * started yet, it only logs an error.
     */
    public static void showCustomToast() {
        // Only show the toast when there is a current activity
        if (AppOpenManager.currentActivity != null) {
            Log.d("onAdDismissedFullScreenContent", "showCustomToast: called function");

            // Create a new Toast instance with the correct context
            Toast toast = new Toast(AppOpenManager.currentActivity);

            // Create a TextView with the custom layout
            TextView customToastView = new TextView(AppOpenManager.currentActivity);
            customToastView.setText(R.string.no_internet_connectionaa);
            customToastView.setTextColor(Color.WHITE);
            customToastView.setBackgroundResource(R.drawable.no_internet_toast);
            // Padding and the 200 offset below are raw pixel values, not dp, so they look smaller
            // on denser screens.
            customToastView.setPadding(26, 26, 26, 26);

            // Set the custom view to the Toast
            toast.setView(customToastView);

            // Set the duration and gravity
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);

            // Show the toast
            toast.show();
        } else {
            Log.e("showCustomToast", "Current activity is null. Cannot show toast.");
        }
    }


    /**
     * Handles every connectivity change: when offline it shows the toast, and when online it
     * dismisses the no-internet bottom sheet if one is showing.
     */
    public static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MyReceiver", "onReceive: Network connectivity changed");
            MyAppOpen.mContext = context;

            // Check network availability
            if (!NetworkUtils.isNetworkAvailable(context)) {
                MyAppOpen.showCustomToast();  // Show toast if no network
            } else {
                // Run on main thread to dismiss bottom sheet
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                                noInternetBottomSheet.dismiss();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    private static BottomSheetDialog noInternetBottomSheet;
    /**
     * Invoked from a delayed main-thread post, it moves its work to a new thread. There it touches
     * CookieManager, AppLovin and the listed mediation classes, so their first load happens off
     * the UI thread. It then posts AutoAds setup back to the main looper and starts MobileAds
     * initialization, whose callback sets isAdsInitialized. Each warm-up failure is swallowed, so
     * a missing library does not stop the others.
     */
    private void initializeAdsAsync() {
        // Warm up SDKs and initialize ads on a background thread
        new Thread(() -> {
            try {
                // Warm up WebView provider asynchronously off the main thread
                CookieManager.getInstance();
                Log.d("MyAppOpen", "WebView provider warmed up asynchronously.");
            } catch (Throwable t) {}

            // Pre-warm AppLovin SDK
            try {
                AppLovinSdk.getInstance(this);
                Log.d("MyAppOpen", "AppLovin SDK warmed up asynchronously.");
            } catch (Throwable t) {}

            // Pre-warm other mediation Adapters if any are integrated (Vungle, Facebook, Mintegral, Pangle)
            String[] mediationClasses = {
                "com.vungle.ads.VungleAds",
                "com.vungle.ads.internal.protos.Sdk$SDKMetric",
                "com.facebook.ads.AudienceNetworkAds",
                "com.mbridge.msdk.out.MBridgeSDKFactory",
                "com.bytedance.sdk.openadsdk.api.init.PAGConfig"
            };
            // Class.forName loads and statically initializes each class when it is present;
            // classes that are absent throw, and the error is ignored.
            for (String className : mediationClasses) {
                try {
                    Class.forName(className);
                    Log.d("MyAppOpen", "Mediation class pre-warmed: " + className);
                } catch (Throwable t) {}
            }

            // Configure AutoAds on the main thread
            AdConfig adConfig = new AdConfig(
                    new InterstitialAdConfig(
                            "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                            new AdRule.TimeBetweenAds(45000L).and(new AdRule.ScreensBetweenAds(5))
                    )
            );
            // AutoAds is initialized on the main thread, while MobileAds.initialize below is
            // called from this worker thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                AutoAds.initializeWithFirebaseRemoteConfig(this, adConfig, "autoAds");
            });

            // Initialize Google Mobile Ads
            MobileAds.initialize(this, initializationStatus -> {
                isAdsInitialized = true; // Mark Ads as initialized
                Log.d("MyAppOpen", "Ads initialized dynamically on explicit intent launch.");
            });
        }).start();
    }

    /**
     * Acts only while ads are uninitialized and only for activities whose simple name is not
     * Splash. If consent already allows requests, initialization is scheduled 1500 ms later.
     * Otherwise the consent flow runs on this activity, and initialization is scheduled only if
     * consent then allows requests. Because the flag is set asynchronously, every such activity
     * created before it flips schedules another initializeAdsAsync.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (!isAdsInitialized && !activity.getClass().getSimpleName().equals("Splash")) {
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(mInstance);
            if (googleMobileAdsConsentManager.canRequestAds()) {
                // Initialize ads after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(this::initializeAdsAsync, 1500);
                return;
            }

            activity.runOnUiThread(() -> googleMobileAdsConsentManager.gatherConsent(activity, consentError -> {
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    // Initialize ads after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(this::initializeAdsAsync, 1500);
                }
            }));
        }
    }

    /**
     * Resources looked up through the application context go through the context returned by
     * LocaleHelper.onAttach.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * While an app open ad is showing, the ad's own activity does not replace the stored activity,
     * so the class-name check in showAdIfAvailable still sees the app screen.
     */
    @Override public void onActivityStarted(@NonNull Activity activity) {
        if (!appOpenAdManager.isShowingAd) {

            Log.d("MyAppOpenonActivityStarted", "onActivityStarted: ");

            AppOpenManager.currentActivity =activity;

        }
    }

    
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences sharedPrefer;
    private static SharedPreferences.Editor editor;

    /**
     * The navigation bar is hidden again on every resume; a swipe brings it back for a short time.
     */
    @Override public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        hideSystemUI(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override public void onActivityStopped(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override public void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onTerminate() {
        unregisterConnectivityReceiver();
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }


    /**
     * Public entry point that delegates to the shared manager, so it uses the same lock, flags and
     * cached ad as the foreground path.
     */
    public void showAdIfAvailable(
            final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Inner class that loads and shows app open ads. */
    public static class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";

        /**
         * Static, so every manager instance shares the cached ad while the lock, flags and load
         * time belong to each instance; null means nothing is cached.
         */
        public static AppOpenAd appOpenAd = null;
        private final Object lock = new Object();
        /**
         * Volatile because the load callbacks write this flag without holding the lock.
         */
        public volatile boolean isLoadingAd = false;
        private volatile boolean isShowingAd = false;
        /**
         * Milliseconds of the last successful load; it stays 0 until then, and isAdAvailable is
         * still false because appOpenAd is null.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {}

        /** Request an ad. */
        public void loadAd(Activity activity) {
            synchronized (lock) {
                if (isLoadingAd || isAdAvailable()) {
                    Log.d(LOG_TAG, "Ad is already loading or available");
                    return;
                }

                isLoadingAd = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdRequest request = new AdRequest.Builder().build();
                        AppOpenAd.load(
                                activity,
                                activity.getString(R.string.admob_appopenad),
                                request,
                                new AppOpenAd.AppOpenAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                                        appOpenAd = ad;
                                        isLoadingAd = false;
                                        loadTime = System.currentTimeMillis();
                                        appOpenAd.setOnPaidEventListener(value -> {
                                            long valueMicros = value.getValueMicros();
                                            String currencyCode = value.getCurrencyCode();
                                            // The value arrives in micros: for example, 25000
                                            // micros becomes 0.025 in the reported currency.
                                            double revenue = valueMicros / 1000000.0;
                                            FirebaseLogEvents.logAdImpressionRevenue(activity.getApplicationContext(), revenue, currencyCode);
                                            FirebaseLogEvents.logAdRevenue(activity.getApplicationContext(), revenue, currencyCode);
                                            FirebaseLogEvents.logContinuousRevenue(activity.getApplicationContext(), revenue);
                                        });
                                        Log.d(LOG_TAG, "App open ad loaded");
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        isLoadingAd = false;
                                        Log.e(LOG_TAG, "Failed to load app open ad: " + loadAdError.getMessage());
                                    }
                                });
                    }
                });
            }
        }

        /**
         * Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago
         * passes and one loaded exactly 4 h ago does not.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            synchronized (lock) {
                long dateDifference = System.currentTimeMillis() - loadTime;
                long numMilliSecondsPerHour = 3600000;
                return (dateDifference < (numMilliSecondsPerHour * numHours));
            }
        }

        /**
         * Java monitor locks are reentrant, so calling this from loadAd or showAdIfAvailable while
         * the thread already holds the lock does not block.
         */
        public boolean isAdAvailable() {
            synchronized (lock) {
                return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
            }
        }

        /**
         * Steps under the lock: skip if an ad is already showing; if nothing fresh is cached,
         * report completion at once and start a load; otherwise attach the callback and show the
         * ad. The ad is not shown when the stored current activity is Cropping or Splash, or is
         * null. In those cases the listener is not called and the ad stays cached for the next
         * attempt.
         */
        public void showAdIfAvailable(
                final Activity activity,
                @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            synchronized (lock) {
                if (isShowingAd) {
                    Log.d(LOG_TAG, "The app open ad is already showing.");
                    return;
                }

                if (!isAdAvailable()) {
                    Log.d(LOG_TAG, "The app open ad is not ready yet.");
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                    return;
                }

                Log.d(LOG_TAG, "Will show ad.");
                // The callback is set before show, so both dismissal and show failure clear the
                // cached ad and the showing flag, call the listener and start the next load.
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Runs when the user closes the ad. appOpenAd is cleared first so
                                // that loadAd passes its isAdAvailable check and really loads.
                                synchronized (lock) {
                                    appOpenAd = null;
                                    isShowingAd = false;
                                    onShowAdCompleteListener.onShowAdComplete();
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                synchronized (lock) {
                                    appOpenAd = null;
                                    isShowingAd = false;
                                    Log.e(LOG_TAG, "Failed to show app open ad: " + adError.getMessage());
                                    onShowAdCompleteListener.onShowAdComplete();
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(LOG_TAG, "App open ad shown.");
                            }
                        });

                // The class check uses the static current activity, but the ad is shown on the
                // activity passed in; onMoveToForeground passes that same activity.
                if (AppOpenManager.currentActivity != null) {
                    String className = AppOpenManager.currentActivity.getClass().getName();
                    if (className.equals(CROP_ACTIVITY_CLASS_NAME) || className.equals(SPLASH_ACTIVITY_CLASS_NAME)) {
                        Log.d("MyAppOpenMoveToForeground", "Splash not required");
                    } else {
                        // Set before show so that onActivityStarted ignores the ad's own activity.
                        isShowingAd = true;
                        appOpenAd.show(activity);
                        Log.d("MyAppOpenMoveToForeground", "::" + AppOpenManager.currentActivity);
                    }
                }
            }
        }
    }

    /**
     * Lets the window draw behind the system bars on Android R and later; below R nothing changes.
     */
    private  void enableEdgeToEdge(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindow().setDecorFitsSystemWindows(false);
        }
    }

    /**
     * Hides only the navigation bar and lets a swipe show it for a short time. Below R the older
     * flags do the same and keep the layout stable, so content does not shift when the bar
     * appears.
     */
    private void hideSystemUI(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Modern approach (Android 11+)
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }

        } else {
            // Deprecated approach (Pre Android 11)
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    /**
     * Returns true if the CommonMethods singleton reports a premium user. Otherwise it returns the
     * GO_PREMIUM flag from AIBabyHangover_Pref, which is false when the key is absent.
     */
    public boolean checkIAP() {
        SharedPreferences prefs = getSharedPreferences("AIBabyHangover_Pref", MODE_PRIVATE);

        if (prefs != null) {
            prefs.getBoolean("GO_PREMIUM", false);

            CommonMethods commonMethods = CommonMethods.getInstance();
            if (commonMethods != null && commonMethods.isPremiumUser()) {
                return commonMethods.isPremiumUser();
            } else {
                return prefs.getBoolean("GO_PREMIUM", false);
            }
        } else {
            Log.e("checkIAP", "SharedPreferences is null");
            return false;
        }
    }

}
