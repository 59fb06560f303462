/*
 * Shows an app-open ad each time the app as a whole returns to the foreground, and keeps one
 * loaded ad ready for the next time. The constructor registers for activity callbacks, which keep
 * currentActivity pointing at the latest activity, and for process lifecycle events, whose
 * ON_START calls showAdIfAvailable. That method shows the held ad, or calls fetchAd when no ad is
 * held or one is already showing. After the ad is dismissed or fails to show, the held ad is
 * cleared and another is fetched. Loading needs a current activity, both to read the ad unit id
 * string and to show the ad.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teldevan.ai.future.baby.generator.R;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{
    /**
     * Static so other code can read it; every activity callback sets it except destroy, which
     * clears it.
     */
    public static Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AdRequest request;
    public AppOpenAd appOpenAd=null;
    /**
     * Wall-clock milliseconds of the last successful load, 0 until one succeeds.
     */
    public long loadTime=0;
    private static final String LOG_TAG = "AppOpenManager";
    private final MyAppOpen myApplication;
    private SharedPreferences sharedPreferences;
    /**
     * Static flag shared across instances; set true only once the ad reports that it is on screen.
     */
    public static boolean isShowingAd = false;
    public static boolean universalAppOpen=false;

    public AppOpenManager(MyAppOpen myApplication)
    {
        this.myApplication=myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Process-level lifecycle, so onStart fires when the whole app comes to the foreground,
        // not on each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public void fetchAd()
    {
        // A held ad blocks new requests, so at most one loaded ad is kept.
        if (isAdAvailable())
        {
            return;
        }
        loadCallback=new AppOpenAd.AppOpenAdLoadCallback(){
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd=ad;
                loadTime=(new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }
        };
        request=getAdRequest();
        // With no activity, no request is sent, and the next showAdIfAvailable call tries again.
        if (currentActivity!=null){
            AppOpenAd.load(myApplication,currentActivity.getString(R.string.admob_appopenad),request,loadCallback);
        }

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable()
    {
        return appOpenAd !=null;

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        currentActivity=activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity=null;
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing before fetchAd is needed, since fetchAd returns early while an ad
                    // is still held.
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            });
            appOpenAd.show(currentActivity);
            return; // Exit method after showing ad
        }
        // Ad not available or already showing
        fetchAd();
    }

    /**
     * Age check in hours: with numHours 4 it returns true while the ad is under 14,400,000 ms old.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < numMilliSecondsPerHour * numHours);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        showAdIfAvailable();
    }

}
