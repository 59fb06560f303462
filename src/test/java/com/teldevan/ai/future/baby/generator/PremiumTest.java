/*
 * Robolectric tests of the paywall and of premium state. Purchases.setPaidForTest decides whether
 * the store reports a purchase. Premium is then checked in three places that must agree:
 * CommonMethods.isPremiumUser, the GO_PREMIUM flag in AIBabyHangover_Pref, and AutoAds/MyAppOpen
 * for ads. paywall() clears the started activities before tapping Pro, so AppDriver.next returns
 * the paywall itself. The last two tests set the seven free-use counters and the TrialResetPrefs
 * reset time directly to reach each gate.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaneria.sellside.autoads.AutoAds;
import com.revenuecat.purchases.Purchases;
import com.teldevan.ai.future.baby.generator.activites.AiBabyInput;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.ads.MyAppOpen;
import com.teldevan.ai.future.baby.generator.customclasses.ChangeAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.DobInputFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceDanceFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceSwapFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FindAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.LookAlikeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.UserBabyFaceFreeTrialCountManeger;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Premium: the paywall from the home screen's Pro button, purchase, restore, and the free-use gates. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void unpaid() {
        // The paid flag is static, so it is cleared after every test to stop a purchase leaking
        // into the next.
        Purchases.setPaidForTest(false);
    }

    @Test
    public void proButtonShowsThePricesAndAPurchaseTheStoreRefusesLeavesTheUserFree() {
        MainActivity home = AppDriver.home();
        // A non-paying user gets ads: MyAppOpen told AutoAds so from checkIAP.
        assertFalse(AutoAds.isPremiumUser());
        // checkIAP agrees with AutoAds for an unpaid user.
        assertFalse(MyAppOpen.getInstance().checkIAP());
        PremiumScreenCat paywall = paywall(home);
        assertEquals("$4.99Weekly", text(paywall, R.id.perWeek));
        assertEquals("$39.99Yearly", text(paywall, R.id.yearPerweek));
        // $39.99 / 52 weeks is about $0.769, shown as $0.77 per week.
        assertEquals("$0.77 per week", text(paywall, R.id.perYear));
        // isShown is false if the monthly layout or any ancestor is hidden.
        assertFalse("no monthly package is offered", paywall.findViewById(R.id.premium_month_sel_lay).isShown());

        paywall.findViewById(R.id.continue_subcription).performClick();
        AppDriver.advance(500);
        // A refused purchase starts no activity within 500 ms.
        assertNull(AppDriver.nextIntent(500));
        assertFalse(paywall.isFinishing());
        assertFalse(CommonMethods.getInstance().isPremiumUser());
        assertFalse(goPremium());
        assertFalse(AutoAds.isPremiumUser());
    }

    @Test
    public void aCompletedPurchaseMakesTheUserPremiumAndTurnsAdsOff() {
        MainActivity home = AppDriver.home();
        // Paid is set after home was built unpaid, so the ads checked next are still showing.
        Purchases.setPaidForTest(true);
        assertTrue(adsShown(home));
        PremiumScreenCat paywall = paywall(home);
        paywall.findViewById(R.id.continue_subcription).performClick();

        Activity next = AppDriver.next(2000);
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        // The purchase restarts MainActivity with refresh true and finishes the paywall.
        assertTrue(next.getIntent().getBooleanExtra("refresh", false));
        assertTrue(paywall.isFinishing());
        assertTrue(CommonMethods.getInstance().isPremiumUser());
        assertTrue(goPremium());
        assertTrue(AutoAds.isPremiumUser());
        // All four premium signals are now true.
        assertTrue(MyAppOpen.getInstance().checkIAP());
        // The refreshed home shows no ads.
        assertFalse(adsShown(next));
    }

    @Test
    public void restoreFollowsTheStoredPurchaseElseAsksTheStore() {
        PremiumScreenCat paywall = paywall(AppDriver.home());
        // Nothing stored, nothing in the store: the "nothing to restore" dialog, no success.
        paywall.findViewById(R.id.pro_restore).performClick();
        AppDriver.advance(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The text is searched across the whole dialog window, since its view id is not used.
        assertTrue(shows(dialog.getWindow().getDecorView(), paywall.getString(R.string.nothing_to_restore)));
        // No toast, so the success path was not taken.
        assertNull(ShadowToast.getLatestToast());
        assertFalse(CommonMethods.getInstance().isPremiumUser());
        // The dialog's ok button dismisses it before the next restore tap.
        dialog.findViewById(R.id.ok).performClick();

        // Bought before (the store has it): restore makes the user premium.
        Purchases.setPaidForTest(true);
        paywall.findViewById(R.id.pro_restore).performClick();
        Activity home = AppDriver.next(2000);
        // With the store reporting paid, restore goes home the same way a purchase does.
        assertTrue(String.valueOf(home), home instanceof MainActivity);
        assertTrue(CommonMethods.getInstance().isPremiumUser());
        assertTrue(goPremium());

        // Stored as bought: restore says so at once.
        PremiumScreenCat again = paywall((MainActivity) home);
        again.findViewById(R.id.pro_restore).performClick();
        AppDriver.advance(300);
        assertEquals(again.getString(R.string.successfully_restored), ShadowToast.getTextOfLatestToast());
        // Unlike the store path above, no activity is started within 300 ms.
        assertNull(AppDriver.nextIntent(300));
    }

    @Test
    public void advancedBabyOptionsOpenThePaywallOnceTheFreeUsesAreSpentForNonPremiumOnly() {
        MainActivity home = AppDriver.home();
        // Earlier starts are dropped so next() only sees what the taps below start.
        AppDriver.clearStarted();
        Context app = RuntimeEnvironment.getApplication();
        UserBabyFaceFreeTrialCountManeger.setVisitCount(app, 2); // 2 baby results of 3 free
        home.findViewById(R.id.babyGenerator).performClick();
        Activity input = AppDriver.next(2000);
        assertTrue(String.valueOf(input), input instanceof AiBabyInput);
        AppDriver.advance(600);
        input.findViewById(R.id.skintype1).performClick();
        // Under the limit, the first option opens nothing within 500 ms.
        assertNull(AppDriver.nextIntent(500));

        UserBabyFaceFreeTrialCountManeger.setVisitCount(app, 3);
        input.findViewById(R.id.skintype2).performClick();
        Activity paywall = AppDriver.next(1000);
        assertTrue(String.valueOf(paywall), paywall instanceof PremiumScreenCat);
        // With 3 uses spent, the paywall opens and is told the screen it came from.
        assertEquals("AiBabyPro", paywall.getIntent().getStringExtra("fromScreen"));

        // Bought there: the options are open to the premium user.
        Purchases.setPaidForTest(true);
        AppDriver.advance(500);
        paywall.findViewById(R.id.continue_subcription).performClick();
        AppDriver.advance(500);
        assertTrue(CommonMethods.getInstance().isPremiumUser());
        AppDriver.clearStarted();
        input.findViewById(R.id.skintype3).performClick();
        // The counter is still 3, yet a premium user gets no paywall.
        assertNull(AppDriver.nextIntent(500));
    }

    @Test
    public void trialResetZeroesAllFreeUseCountersAfter24HoursNotBefore() {
        AppDriver.home(); // the first start resets and sets the next reset a day on
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences reset = app.getSharedPreferences("TrialResetPrefs", Context.MODE_PRIVATE);
        long day = Duration.ofHours(24).toMillis();
        // The default 0 makes the next assertion fail if no reset time was stored.
        long next = reset.getLong("next_reset_time", 0);
        // The stored time is now plus 24 hours, within one minute.
        assertEquals(System.currentTimeMillis() + day, next, 60_000);
        setAll(app, 3);
        AppDriver.home(); // the same day
        // A restart before the reset time leaves every counter at 3.
        assertEquals("[3, 3, 3, 3, 3, 3, 3]", all(app));
        // A day on (the app reads the wall clock, so the stored reset time moves back a day instead).
        reset.edit().putLong("next_reset_time", next - day).commit();
        AppDriver.home();
        // All seven counters return to 0 once the stored time has passed.
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", all(app));
    }

    private static void setAll(Context c, int n) {
        // This order matches all(), so positions in the string line up.
        UserBabyFaceFreeTrialCountManeger.setVisitCount(c, n);
        FaceDanceFreeTrialCountManager.setVisitCount(c, n);
        ChangeAgeFreeTrialCountManager.setVisitCount(c, n);
        FindAgeFreeTrialCountManager.setVisitCount(c, n);
        FaceSwapFreeTrialCountManager.setVisitCount(c, n);
        LookAlikeFreeTrialCountManager.setVisitCount(c, n);
        DobInputFreeTrialCountManager.setVisitCount(c, n);
    }

    private static String all(Context c) {
        // Compared as a string, so a failure shows which counters did not change.
        return Arrays.toString(new int[]{
                UserBabyFaceFreeTrialCountManeger.getVisitCount(c), FaceDanceFreeTrialCountManager.getVisitCount(c),
                ChangeAgeFreeTrialCountManager.getVisitCount(c), FindAgeFreeTrialCountManager.getVisitCount(c),
                FaceSwapFreeTrialCountManager.getVisitCount(c), LookAlikeFreeTrialCountManager.getVisitCount(c),
                DobInputFreeTrialCountManager.getVisitCount(c)});
    }

    /** The home screen's Pro button: the paywall, with the store's offerings in. */
    private static PremiumScreenCat paywall(MainActivity home) {
        AppDriver.clearStarted();
        home.findViewById(R.id.proHome).performClick();
        Activity paywall = AppDriver.next(2000);
        assertTrue(String.valueOf(paywall), paywall instanceof PremiumScreenCat);
        // The 600 ms wait lets the paywall fill its prices before callers read them.
        AppDriver.advance(600);
        return (PremiumScreenCat) paywall;
    }

    /** The home screen's native ad or ad carousel is showing. */
    private static boolean adsShown(Activity home) {
        // Either ad view being visible counts as ads shown.
        return home.findViewById(R.id.nativeAdHome).getVisibility() == View.VISIBLE
                || home.findViewById(R.id.nativeAdViewPager).getVisibility() == View.VISIBLE;
    }

    private static boolean goPremium() {
        // The flag is read straight from preferences, false when it is absent.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AIBabyHangover_Pref", Context.MODE_PRIVATE)
                .getBoolean("GO_PREMIUM", false);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the view tree holds a text view showing that text. */
    private static boolean shows(View v, String text) {
        // contentEquals compares characters, so styled text matches too. The search is depth-first
        // and returns on the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
