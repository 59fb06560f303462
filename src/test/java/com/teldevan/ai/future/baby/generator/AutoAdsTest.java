/*
 * Robolectric tests that run the app through AppDriver to the home screen, wait for AutoAds to
 * take its remote config, then drive screen changes, looper time, a premium purchase and leaving
 * and returning to the app. Results are read from AutoAds' own per-format shown counts through
 * reflection on its private adStateManagers map. Each test relies on freshProcess clearing static
 * AutoAds and MyAppOpen state first and on unpaid clearing the paid flag afterwards. The home and
 * screens fields link startAutoAds to changeScreens, so startAutoAds must run first in a test.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quaneria.sellside.autoads.AdFormat;
import com.quaneria.sellside.autoads.AutoAds;
import com.quaneria.sellside.autoads.Reward;
import com.quaneria.sellside.autoads.RewardedAd;
import com.quaneria.sellside.autoads.internal.AdStateManager;
import com.revenuecat.purchases.Purchases;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.PrivacyPolicy;
import com.teldevan.ai.future.baby.generator.activites.Settings;
import com.teldevan.ai.future.baby.generator.ads.MyAppOpen;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * AutoAds in the running app (MyAppOpen initialises it from the "autoAds" remote config after consent on
 * the first screen after Splash): screen changes are interstitial opportunities, shown once 45 s and 5 screens have
 * passed; a premium user, or remote config isShowAutoAds=false, gets none; the rewarded ad grants its reward.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoAdsTest {
    /**
     * Screens visited so far in this test: its parity picks the next screen and zero marks home as
     * still in the foreground. JUnit makes a new instance for each test, so it starts at 0 every
     * time.
     */
    private int screens;
    /**
     * Set by startAutoAds and paused by the first changeScreens call, so changeScreens needs
     * startAutoAds to have run before it.
     */
    private MainActivity home;

    /**
     * Robolectric keeps static state between tests in one JVM, where Android would start a new process: forget
     * the AutoAds instance (bound to an earlier test's Application) and MyAppOpen's "ads initialised" flag.
     */
    @Before
    public void freshProcess() {
        MyAppOpen.isAdsInitialized = false;
        // The dollar-suffixed name is how a Kotlin internal member appears from Java; it drops the
        // singleton so getInstance throws until the app sets AutoAds up again.
        AutoAds.resetInstance$ai_future_baby_generator();
        // The showing flag is static too, so a test could otherwise start as if an earlier test's
        // interstitial were still on screen.
        AutoAds.setInterstitialShowing(false);
    }

    @After
    public void unpaid() {
        // Without this, a test that bought premium would leave every later test in the JVM with a
        // premium user.
        Purchases.setPaidForTest(false);
    }

    @Test
    public void interstitialShowsOnlyOnceFortyFiveSecondsAndFiveScreensHavePassed() throws Exception {
        startAutoAds();

        // Six changes at 200 ms of looper time each come to about 1.2 s, far under 45 s, so the
        // screen rule is met and the time rule is not.
        changeScreens(6);
        assertEquals("5+ screens but under 45 s: no interstitial", 0, interstitialsShown());

        // Time is now past 45 s, so the seventh screen change meets both rules.
        AppDriver.advance(45_000);
        changeScreens(1);
        assertEquals("45 s and 5 screens: one interstitial", 1, interstitialsShown());

        // Both counts restart at the shown ad: 45 s more and five changes give nothing, and the
        // sixth change after the ad gives the second interstitial.
        AppDriver.advance(45_000);
        changeScreens(5);
        assertEquals("45 s but under 5 screens since the last ad: none", 1, interstitialsShown());
        changeScreens(1);
        assertEquals(2, interstitialsShown());
    }

    @Test
    public void premiumUserGetsNoAutoAds() throws Exception {
        MainActivity home = startAutoAds();
        // The user buys premium on the paywall.
        Purchases.setPaidForTest(true);
        // The pro button on home opens the paywall, which is expected among the started activities
        // within 3 s.
        home.findViewById(R.id.proHome).performClick();
        Activity paywall = AppDriver.next(3000);
        assertTrue(paywall instanceof PremiumScreenCat);
        AppDriver.advance(1000);
        // With the paid flag set before this, choosing the weekly plan and pressing continue ends
        // in a paid purchase.
        paywall.findViewById(R.id.premium_weekly_sel_lay).performClick();
        paywall.findViewById(R.id.continue_subcription).performClick();
        AppDriver.advance(1000);
        assertTrue(AutoAds.isPremiumUser());

        AppDriver.advance(45_000);
        changeScreens(8);
        assertEquals(0, interstitialsShown());
        // Premium also takes away the rewarded ad, which startAutoAds had waited to appear.
        assertNull("no rewarded ad either", AutoAds.getInstance().getRewardedAd());
    }

    @Test
    public void remoteConfigCanTurnAutoAdsOff() throws Exception {
        startAutoAds();
        // The remote config object is shared by all tests, so the finally block turns the flag
        // back on even when an assertion fails.
        RemoteConfig.getOurRemote().setAutoAds(false);
        try {
            // A new home screen is started after the flag changes, so the later screen changes run
            // with ads turned off.
            AppDriver.start(MainActivity.class, new Intent());
            AppDriver.advance(45_000);
            changeScreens(8);
            assertEquals(0, interstitialsShown());
        } finally {
            RemoteConfig.getOurRemote().setAutoAds(true);
        }
    }

    @Test
    public void returningToTheAppShowsAnAppOpenAd() throws Exception {
        startAutoAds();
        // AutoAds starts after the launch: the first return is the first app start it sees, which shows none.
        AppDriver.leaveAndReturn();
        assertEquals(0, adsShown(AdFormat.APP_OPEN));
        // The second return is a real app start from the background for AutoAds, so it shows one
        // app-open ad.
        AppDriver.leaveAndReturn();
        assertEquals(1, adsShown(AdFormat.APP_OPEN));
    }

    @Test
    public void rewardedAdGrantsItsReward() {
        MainActivity home = startAutoAds();
        RewardedAd ad = AutoAds.getInstance().getRewardedAd();
        assertNotNull(ad);
        AtomicReference<Reward> earned = new AtomicReference<>();
        AtomicBoolean dismissed = new AtomicBoolean();
        // Both callbacks are Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        ad.show(home, reward -> {
            earned.set(reward);
            return Unit.INSTANCE;
        }, () -> {
            dismissed.set(true);
            return Unit.INSTANCE;
        });
        // Half a second of looper time lets the ad report its reward and then its dismissal.
        AppDriver.advance(500);
        assertEquals(new Reward(1, "reward"), earned.get());
        assertTrue(dismissed.get());
    }

    /**
     * The start chain to home, then waits until AutoAds has its remote config: from then on it offers a rewarded
     * ad (rule "always"; asking counts only a rewarded opportunity, which the interstitial rules do not read).
     */
    private MainActivity startAutoAds() {
        home = AppDriver.home();
        // getInstance throws IllegalStateException until the app has created AutoAds, which counts
        // here as not ready yet; polling gives up after 10 s of looper time.
        assertTrue("AutoAds set up from the remote config", AppDriver.waitFor(() -> {
            try {
                return AutoAds.getInstance().getRewardedAd() != null;
            } catch (IllegalStateException notYet) {
                return false;
            }
        }, 10_000));
        return home;
    }

    /** The user moves to n other screens in turn (Settings, then the privacy policy from it, and so on). */
    private void changeScreens(int n) {
        if (screens == 0) {
            // The first one takes home out of the foreground, as on Android: its ad carousel stops scrolling.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        }
        for (int i = 0; i < n; i++) {
            // Parity trace: 0 starts Settings, 1 the privacy policy, 2 Settings again, so
            // consecutive starts are always different screens.
            if (screens++ % 2 == 0) {
                AppDriver.start(Settings.class, new Intent());
            } else {
                AppDriver.start(PrivacyPolicy.class, new Intent().putExtra("FROM", "PRIVACY_POLICY"));
            }
            // 200 ms per screen keeps the time rule apart from the screen rule in the first test.
            AppDriver.advance(200);
        }
    }

    /**
     * How many interstitials AutoAds has shown: its own count, raised when the ad reports it is on screen (the
     * stand-in ads show nothing a test could see).
     */
    private static int interstitialsShown() throws ReflectiveOperationException {
        return adsShown(AdFormat.INTERSTITIAL);
    }

    /** The same for any format. */
    @SuppressWarnings("unchecked")
    private static int adsShown(AdFormat format) throws ReflectiveOperationException {
        // The field name must match AutoAds' private map, keyed by format; get(format) needs an
        // entry for that format, otherwise getAdState is called on null.
        Field managers = AutoAds.class.getDeclaredField("adStateManagers");
        managers.setAccessible(true);
        return ((Map<AdFormat, AdStateManager>) managers.get(AutoAds.getInstance())).get(format).getAdState().getAdsShown();
    }
}
