/*
 * Sends analytics events to Firebase Analytics and keeps ad revenue totals in the private
 * "ad_revenue_prefs" store. All methods share one FirebaseAnalytics instance, which is created by
 * whichever method first runs with a non-null context. One method prefixes event names with the
 * launch count read through LogEventsCountManager. The others log revenue in one of three ways:
 * per impression, as a once-per-day crossing of Remote Config thresholds, or as batched totals
 * that fire once at least 0.01 has built up. Totals are doubles stored as raw long bits, because
 * SharedPreferences has no double type.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FirebaseLogEvents {

    /**
     * Shared by every method here and created on first use; it is public, so other code can also
     * read or replace it.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    private static final String TAG="FirebaseLogEvents";

    /**
     * Logs eventName with a prefix taken from the stored launch count. A count of 3 turns
     * "home_open" into "s3_home_open", while 0 or any count above 5 leaves the name unchanged. The
     * count is only read, never changed. A null context or a blank name returns before anything is
     * logged, and any exception from the lookup or the log call is caught and logged.
     */
    public static void incrementLaunchCount(Context context, String eventName) {
        if (context == null) {
            Log.e(TAG, "Context is null, cannot log event.");
            return;
        }
        if (eventName == null || eventName.trim().isEmpty()) {
            Log.e(TAG, "Event name is null or empty, cannot log event.");
            return;
        }
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics =  FirebaseAnalytics.getInstance(context);
        }
        if (mFirebaseAnalytics == null) {
            Log.e(TAG, "FirebaseAnalytics instance is null, cannot log event.");
            return;
        }
        try {
            int launchCount = LogEventsCountManager.getLaunchCountOnly(context);
            switch (launchCount) {
                case 1 : eventName = "s1_" + eventName;break;
                case 2 : eventName = "s2_" + eventName;break;
                case 3 : eventName = "s3_" + eventName;break;
                case 4 : eventName = "s4_" + eventName;break;
                case 5 : eventName = "s5_" + eventName;break;
                default:;
            }
            if (eventName != null) {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent(eventName, bundle);
            }
            Log.d(TAG, "Logging event: " + eventName);
        } catch (Exception e) {
            Log.e(TAG, "Error retrieving launch count: ", e);
        }
    }

    /**
     * Logs one event per impression, with the revenue as "value" and a fixed "USD" currency; the
     * network name only goes to logcat.
     */
    public static void logAdImpressionRevenue(Context context, double revenue, String network) {

        if(context==null)return;
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        Bundle bundle = new Bundle();

        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");

        mFirebaseAnalytics.logEvent("Ad_Impression_Revenue", bundle);

        Log.d(TAG, "ILTV Logged: " + revenue + " USD | Network: " + network);
    }

    /**
     * Adds revenue to today's total and fires each tier event at most once per day, on the call
     * where the total first reaches that tier's threshold.
     */
    public static void logAdRevenue(Context context, double revenue, String network) {

        if(context==null)return;

        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        SharedPreferences prefs = context.getSharedPreferences("ad_revenue_prefs", Context.MODE_PRIVATE);

        // Day key in the device's default time zone; Locale.US keeps the digits ASCII so the
        // string comparison stays stable. A changed key, or none stored yet, starts a new day.
        String currentDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String savedDate = prefs.getString("daily_date", "");

        double dailyRevenue;

        //  NEW DAY RESET
        if (!currentDate.equals(savedDate)) {

            dailyRevenue = 0.0;

            // Clearing the three fired flags here lets each tier fire again on the new day.
            prefs.edit()
                    .putLong("daily_revenue", Double.doubleToRawLongBits(0.0))
                    .putString("daily_date", currentDate)
                    .putBoolean("fired_top30", false)
                    .putBoolean("fired_top20", false)
                    .putBoolean("fired_top10", false)
                    .apply();

            Log.d(TAG, "🔥 New Day Reset Applied");

        } else {
            long rawValue = prefs.getLong("daily_revenue",
                    Double.doubleToRawLongBits(0.0));
            dailyRevenue = Double.longBitsToDouble(rawValue);
        }

        // Kept so that each tier fires only on the call that crosses it, not on later calls that
        // stay above it.
        double previousRevenue = dailyRevenue;

        //  Add new revenue
        dailyRevenue += revenue;

        prefs.edit()
                .putLong("daily_revenue",
                        Double.doubleToRawLongBits(dailyRevenue))
                .apply();

        // 🔥 Flags
        boolean firedTop30 = prefs.getBoolean("fired_top30", false);
        boolean firedTop20 = prefs.getBoolean("fired_top20", false);
        boolean firedTop10 = prefs.getBoolean("fired_top10", false);

        Bundle bundle;
        // Thresholds are read on every call. Example: top30 = 0.50, stored total 0.45 and new
        // revenue 0.10 give 0.55, so Top30 fires with value 0.55 and its flag is set; a later call
        // at 0.60 does not fire it again.
        double top30 = RemoteConfig.getOurRemote().getTop30Threshold();
        double top20 = RemoteConfig.getOurRemote().getTop20Threshold();
        double top10 = RemoteConfig.getOurRemote().getTop10Threshold();

        // Verify logs before firing
        Log.d(TAG, "======================");
        Log.d(TAG, "Revenue Input = " + revenue);
        Log.d(TAG, "Previous = " + previousRevenue);
        Log.d(TAG, "Current = " + dailyRevenue);
        Log.d(TAG, "Top30 = " + top30);
        Log.d(TAG, "Top20 = " + top20);
        Log.d(TAG, "Top10 = " + top10);
        Log.d(TAG, "Fired30 = " + firedTop30);
        Log.d(TAG, "Fired20 = " + firedTop20);
        Log.d(TAG, "Fired10 = " + firedTop10);
        Log.d(TAG, "======================");
        // 🔥 TOP 30%

        if (!firedTop30 &&
                previousRevenue < top30 &&
                dailyRevenue >= top30) {

            // Tiers are checked independently, so one revenue value that crosses several
            // thresholds fires several events in the same call. Each event carries the day total,
            // not the single revenue.
            bundle = new Bundle();
            bundle.putDouble("value", dailyRevenue);
            bundle.putString("currency", "USD");

            mFirebaseAnalytics.logEvent("AdLTV_OneDay_Top30Percent", bundle);

            prefs.edit().putBoolean("fired_top30", true).apply();

            Log.d(TAG, "🔥 Fired Top30");
        }

        // 🔥 TOP 20%
        if (!firedTop20 &&
                previousRevenue < top20 &&
                dailyRevenue >= top20) {

            bundle = new Bundle();
            bundle.putDouble("value", dailyRevenue);
            bundle.putString("currency", "USD");

            mFirebaseAnalytics.logEvent("AdLTV_OneDay_Top20Percent", bundle);

            prefs.edit().putBoolean("fired_top20", true).apply();

            Log.d(TAG, "🔥 Fired Top20");
        }

        // 🔥 TOP 10%
        if (!firedTop10 &&
                previousRevenue < top10 &&
                dailyRevenue >= top10) {

            bundle = new Bundle();
            bundle.putDouble("value", dailyRevenue);
            bundle.putString("currency", "USD");

            mFirebaseAnalytics.logEvent("AdLTV_OneDay_Top10Percent", bundle);

            prefs.edit().putBoolean("fired_top10", true).apply();

            Log.d(TAG, "🔥 Fired Top10");
        }

        Log.d(TAG, "✅ Daily Revenue Updated: " + dailyRevenue);
    }

    /**
     * Adds revenue to a total kept across calls and app runs, and once the total reaches 0.01 logs
     * it as one event and starts again from zero. Example: 0.004, 0.004, then 0.003 gives 0.011 on
     * the third call, which fires with value 0.011 and stores 0.
     */
    public static void logContinuousRevenue(Context context, double revenue) {

        if(context==null)return;
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }

        SharedPreferences prefs =context.getSharedPreferences("ad_revenue_prefs", Context.MODE_PRIVATE);

        long rawValue = prefs.getLong("continuous_revenue",
                Double.doubleToRawLongBits(0.0));
        double totalRevenue = Double.longBitsToDouble(rawValue);

        totalRevenue += revenue;

        double THRESHOLD = 0.01;

        if (totalRevenue >= THRESHOLD) {
            Bundle bundle = new Bundle();
            bundle.putDouble("value", totalRevenue);
            bundle.putString("currency", "USD");

            mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001", bundle);

            Log.d(TAG, "tROAS Event Fired: " + totalRevenue);
            totalRevenue = 0;
        }

        // Written on every call: either the unreported total or the zero left after firing.
        prefs.edit().putLong("continuous_revenue",Double.doubleToRawLongBits(totalRevenue)).apply();
    }

}
