/*
 * Drives the look-alike, find-age and birthday-celebrity features under Robolectric, from the home
 * card through gallery picking, processing and the result screen. It also checks the paywall and
 * free-use locks in front of those results. Screens are taken through screen, which reads each
 * intent the app fires, starts its activity and passes over ad loading screens, so a test follows
 * a flow one screen at a time. A result arrives by push: either the server's own, while the test
 * polls the looper, or one that ageResult builds and hands to the messaging service. Free-use
 * counters are set directly before a result screen starts, and the paid flag on Purchases is reset
 * after every test.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.revenuecat.purchases.Purchases;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.activites.DateOfBirthInput;
import com.teldevan.ai.future.baby.generator.activites.DateOfBirthResult;
import com.teldevan.ai.future.baby.generator.activites.FindAge;
import com.teldevan.ai.future.baby.generator.activites.FindAgeResult;
import com.teldevan.ai.future.baby.generator.activites.LookALike;
import com.teldevan.ai.future.baby.generator.activites.LookALikeResultScreen;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.ads.LoadingAdActivity;
import com.teldevan.ai.future.baby.generator.customclasses.DobInputFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FindAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.LookAlikeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.notificationService.MyFirebaseMessagingService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Locale;

/** Celebrity look-alike, find your age, celebrities born on your birthday, and the gates on their results. */
@RunWith(RobolectricTestRunner.class)
public class LookAlikeAgeTest {

    @After
    public void unpaid() {
        // Tests that buy premium set the paid flag on Purchases. Clearing it after each test means
        // the next one starts unpaid.
        Purchases.setPaidForTest(false);
    }

    @Test
    public void lookAlikeListsTheServersRankedCelebrities() throws Exception {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.lookaLike).performClick();
        Activity lookALike = screen(3000);
        assertTrue(String.valueOf(lookALike), lookALike instanceof LookALike);
        // pickFromGallery returns once the gallery finishes, leaving the chosen photo on the
        // look-alike screen.
        pickFromGallery(lookALike, R.id.addImage, AppDriver.photo("me.jpg", 1));

        lookALike.findViewById(R.id.lookALikeImage).performClick();
        assertTrue(screen(3000) instanceof Processing);
        // The push comes in real time: wait for it before the app's own clock reaches its 20 s poll fallback.
        for (int i = 0; i < 200 && !CommonMethods.getInstance().isNotificationReceived(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test allows up to 90 s for the result. Its value extra is the id whose ranking is
        // fetched below.
        Activity result = screen(90000);
        assertTrue(String.valueOf(result), result instanceof LookALikeResultScreen);
        String id = result.getIntent().getStringExtra("value");
        RecyclerView list = result.findViewById(R.id.lookRecycler);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0, 5000));

        // The same ranking is fetched from the second look-alike endpoint with that id. Rows are
        // read by child index, so every row must be laid out for child i to match entry i.
        JSONArray served = new JSONObject(get(RemoteConfig.getOurRemote().getLookAlikeSecond() + id)).getJSONArray("data");
        assertEquals(served.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < served.length(); i++) {
            JSONObject e = served.getJSONObject(i);
            View row = list.getChildAt(i);
            // Underscores in the actor value become spaces, so A_B shows as A B. Similarity is
            // shown as Similarity : 87%.
            assertEquals(e.getString("actor").replace('_', ' '), text(row, R.id.celebrityName));
            assertEquals("Similarity : " + e.getString("similarity") + "%", text(row, R.id.similar));
            assertEquals(e.getString("celeb_info"), text(row, R.id.celebrityDetails));
            ImageView photo = row.findViewById(R.id.celebrityImage);
            assertTrue(AppDriver.waitFor(() -> photo.getDrawable() != null, 5000));
        }
    }

    @Test
    public void findAgeShowsTheAgeThePushCarries() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.findImageAge).performClick();
        Activity findAge = screen(3000);
        assertTrue(String.valueOf(findAge), findAge instanceof FindAge);
        pickFromGallery(findAge, R.id.addImage, AppDriver.photo("me.jpg", 1));
        Activity cropping = screen(3000);
        assertTrue(String.valueOf(cropping), cropping instanceof Cropping);
        AppDriver.advance(500);
        cropping.findViewById(R.id.crop).performClick();
        // Cropping finishes itself after the crop, leaving FindAge in front, and its find button
        // then starts processing.
        assertTrue(AppDriver.waitFor(cropping::isFinishing, 10000));

        findAge.findViewById(R.id.findAge).performClick();
        assertTrue(screen(3000) instanceof Processing);
        // The age comes from the push. The intent extra must be all digits and must appear right
        // after the your_age_isa string.
        Activity result = screen(60000);
        assertTrue(String.valueOf(result), result instanceof FindAgeResult);
        String age = result.getIntent().getStringExtra("ageDataFromAPi");
        assertTrue(age, age.matches("\\d+"));
        assertEquals(result.getString(R.string.your_age_isa) + age, text(result, R.id.imageAge));
    }

    @Test
    public void birthdaySearchListsExactlyTheCelebritiesOfThatMonthAndDay() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.celberityDOB).performClick();
        Activity input = screen(3000);
        assertTrue(String.valueOf(input), input instanceof DateOfBirthInput);
        // A device locale whose digits are not ASCII (Arabic) still matches the file's dates.
        Locale.setDefault(new Locale("ar"));
        input.findViewById(R.id.dateInput).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so JANUARY here together with day 4 picks 4 January 2001.
        picker.updateDate(2001, Calendar.JANUARY, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.advance(100);
        input.findViewById(R.id.searchButton).performClick();

        assertTrue(screen(3000) instanceof Processing);
        Activity result = screen(5000);
        assertTrue(String.valueOf(result), result instanceof DateOfBirthResult);
        // The date shows in ASCII yyyy-MM-dd even under the Arabic default locale.
        assertEquals("2001-01-04", text(result, R.id.userDate));
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Exactly two celebrities match 4 January, and both rows must be bound as children before
        // their names are read.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() == 2, 3000));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Isaac Newton", text(list.getChildAt(0), R.id.celebrityName));
        assertEquals("Louis Braille", text(list.getChildAt(1), R.id.celebrityName));
    }

    @Test
    public void everyNthResultOpensThePaywallWhichForwardsToTheResultAndPremiumSkipsIt() {
        AppDriver.home();
        AppDriver.clearStarted();
        // n comes from remote config, and every nth result passes through the paywall. With n of
        // 1, every result would do so, so the test requires more than one.
        int n = RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult();
        assertTrue(n > 1);
        // Runs three cycles. For example, with n = 3, result 3 shows the paywall and closes it,
        // result 6 shows it and buys premium, and result 9 goes straight to the age because the
        // user is now premium.
        for (int i = 1; i <= 3 * n; i++) {
            Activity shown = ageResult(20 + i);
            if (i % n == 0 && i <= 2 * n) {
                assertTrue(i + ": " + shown, shown instanceof PremiumScreenCat);
                // The paywall carries the same age, so after closing it can open the result for 20
                // + i.
                assertEquals(String.valueOf(20 + i), shown.getIntent().getStringExtra("ageDataFromAPi"));
                if (i == n) {
                    shown.findViewById(R.id.close).performClick();
                } else {
                    buyPremium(shown);
                }
                // Whether the paywall was closed or paid, the next screen must be the result for
                // that age.
                shown = screen(2000);
            }
            assertAgeShown(shown, 20 + i);
        }
    }

    @Test
    public void resultsLockAtTheFreeLimitUnlessPremium() {
        AppDriver.home();
        AppDriver.clearStarted();
        RemoteConfig rc = RemoteConfig.getOurRemote();
        // The locks only apply while the remote flag is on. Each feature has its own limit, which
        // arrives as a string and is parsed here.
        assertTrue(rc.getResultLock());
        int lookLimit = Integer.parseInt(rc.getLookAlikeCount());
        int ageLimit = Integer.parseInt(rc.getFindAgeCount());
        int dobLimit = Integer.parseInt(rc.getCelebrityTwinCount());

        // A visit count one below the limit shows the result, and a count equal to the limit shows
        // the lock card in its place. For example, with a limit of 3, a count of 2 shows the list
        // and a count of 3 locks it.
        Activity look = lookAlikeResult(lookLimit - 1);
        assertEquals(View.GONE, look.findViewById(R.id.lockCard).getVisibility());
        look = lookAlikeResult(lookLimit);
        assertEquals(View.VISIBLE, look.findViewById(R.id.lockCard).getVisibility());
        assertEquals(View.GONE, look.findViewById(R.id.lookRecycler).getVisibility());
        // A locked look-alike also disables trying another image, and a locked find-age disables
        // saving.
        assertFalse(look.findViewById(R.id.tryAnotherImage).isEnabled());

        Activity age = findAgeResult(ageLimit - 1);
        assertEquals(View.VISIBLE, age.findViewById(R.id.imageAge).getVisibility());
        age = findAgeResult(ageLimit);
        assertEquals(View.VISIBLE, age.findViewById(R.id.lockCard).getVisibility());
        assertEquals(View.INVISIBLE, age.findViewById(R.id.imageAge).getVisibility());
        assertFalse(age.findViewById(R.id.saved).isEnabled());

        Activity dob = dobResult(dobLimit - 1);
        assertEquals(View.VISIBLE, dob.findViewById(R.id.recyclerView).getVisibility());
        dob = dobResult(dobLimit);
        assertEquals(View.VISIBLE, dob.findViewById(R.id.lockCard).getVisibility());
        assertEquals(View.GONE, dob.findViewById(R.id.recyclerView).getVisibility());

        // The upgrade button on the locked card opens the paywall with the
        // afterGettingResultPremium action.
        look.findViewById(R.id.btnUpgrade).performClick();
        Activity paywall = screen(2000);
        assertTrue(String.valueOf(paywall), paywall instanceof PremiumScreenCat);
        assertEquals("afterGettingResultPremium", paywall.getIntent().getStringExtra("enablePremiumFlowAndChooseAction"));
        buyPremium(paywall);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(look); // back on the locked result
        // Resuming the same instance after buying makes it drop the lock without a restart.
        assertEquals(View.GONE, look.findViewById(R.id.lockCard).getVisibility());
        assertEquals(View.VISIBLE, look.findViewById(R.id.lookRecycler).getVisibility());
        assertTrue(look.findViewById(R.id.tryAnotherImage).isEnabled());

        // Five uses past the limit, premium still shows each result.
        age = findAgeResult(ageLimit + 5);
        assertEquals(View.VISIBLE, age.findViewById(R.id.imageAge).getVisibility());
        assertTrue(age.findViewById(R.id.saved).isEnabled());
        dob = dobResult(dobLimit + 5);
        assertEquals(View.VISIBLE, dob.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void lookAlikeResultThatTheServerCannotServeShowsServiceUnavailable() {
        AppDriver.home();
        AppDriver.clearStarted();
        // The server cannot serve this id, and the screen must report it with this exact toast
        // within 5 s.
        AppDriver.start(LookALikeResultScreen.class, new Intent().putExtra("value", "lookalike-unknown"));
        assertTrue(AppDriver.waitFor(() -> "Service Currently Unavailable, Try Again Later".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    // ---- helpers ----

    /** The next screen the app opens, past any interstitial (which closes itself). */
    private static Activity screen(long ms) {
        // Loops because an ad screen may come first. If no intent arrives within ms, the caller
        // gets null.
        while (true) {
            Intent intent = AppDriver.nextIntent(ms);
            if (intent == null) {
                return null;
            }
            if (intent.getComponent() == null) {
                continue; // a system request (permission dialog) the user leaves open
            }
            // Each intent's activity is started through AppDriver. A LoadingAdActivity is passed
            // over, and the next intent is read with the same timeout.
            Activity a = AppDriver.start(classOf(intent), intent);
            if (!(a instanceof LoadingAdActivity)) {
                return a;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Resolves the target class by name. The unchecked cast assumes the intent targets an
            // activity, and an unknown class fails the test as IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Processing as FindAge opens it, then the find-age push with that age; answers the screen it leads to. */
    private static Activity ageResult(int age) {
        // The fromFeature value, spelled as it stands, is the one FindAge sets, so the push below
        // leads to the find-age result.
        AppDriver.start(Processing.class, new Intent().putExtra("fromFeature", "FindAagFeat"));
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The body ends with the age after a colon, so age 25 ends in ": 25". The next screen
        // carries that number.
        fcm.onMessageReceived(new RemoteMessage("Your result is ready",
                "The age_pred prediction is completed successfully: " + age));
        return screen(5000);
    }

    private static void assertAgeShown(Activity screen, int age) {
        assertTrue(String.valueOf(screen), screen instanceof FindAgeResult);
        assertEquals(screen.getString(R.string.your_age_isa) + age, text(screen, R.id.imageAge));
    }

    /** The user buys on the paywall (the store now takes the payment); answers once the paywall has closed. */
    private static void buyPremium(Activity paywall) {
        // The paid flag is set before the continue tap so the purchase goes through. The paywall
        // must then finish within 3 s, leaving the user premium.
        Purchases.setPaidForTest(true);
        AppDriver.advance(500);
        paywall.findViewById(R.id.continue_subcription).performClick();
        assertTrue(AppDriver.waitFor(paywall::isFinishing, 3000));
        assertTrue(CommonMethods.getInstance().isPremiumUser());
    }

    private static Activity lookAlikeResult(int uses) {
        // Setting the counter directly opens the screen at a chosen count. Only the lock state is
        // checked, so the unserved id is enough.
        LookAlikeFreeTrialCountManager.setVisitCount(RuntimeEnvironment.getApplication(), uses);
        return AppDriver.start(LookALikeResultScreen.class, new Intent().putExtra("value", "lookalike-unknown").putExtra("fromFeature", "LookALike"));
    }

    private static Activity findAgeResult(int uses) {
        FindAgeFreeTrialCountManager.setVisitCount(RuntimeEnvironment.getApplication(), uses);
        return AppDriver.start(FindAgeResult.class, new Intent().putExtra("ageDataFromAPi", "30").putExtra("fromFeature", "FindAagFeat"));
    }

    private static Activity dobResult(int uses) {
        DobInputFreeTrialCountManager.setVisitCount(RuntimeEnvironment.getApplication(), uses);
        // The birthday result needs only the date extra. The counter alone decides the lock.
        return AppDriver.start(DateOfBirthResult.class, new Intent().putExtra("selectedDateData", "2001-01-04"));
    }

    /** The user's photo in the device's media store, picked from the in-app gallery opened by the screen's add button. */
    private static void pickFromGallery(Activity screen, int addButton, String photo) {
        // holdPhotos provides the photo to the gallery. The grid's third child is tapped as its
        // tile, so the grid needs more than two children first.
        AppDriver.holdPhotos(photo);
        screen.findViewById(addButton).performClick();
        Activity gallery = screen(3000);
        assertTrue(String.valueOf(gallery), gallery instanceof InAppGalleryActivity);
        RecyclerView grid = gallery.findViewById(R.id.galleryRecyclerview);
        assertTrue(AppDriver.waitFor(() -> grid.getChildCount() > 2, 5000));
        grid.getChildAt(2).findViewById(R.id.imageView).performClick();
        assertTrue(AppDriver.waitFor(gallery::isFinishing, 5000));
    }

    /**
     * Reads a TextView's text by id from a whole screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView's text by id from a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads a URL fully into a UTF-8 string. The stream is closed on every path, and any network
     * failure fails the test.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
