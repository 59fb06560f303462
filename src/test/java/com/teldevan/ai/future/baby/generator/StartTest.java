/*
 * Runs the start chain from the launcher intent and checks its routing: the language screen and
 * onboarding on a first run, home directly afterwards, and the language chosen on the way carried
 * into every later screen's resources. It also checks the repeating reminder alarm and its
 * notification, and that the app's resources and every generated view binding load. Launches go
 * through launch(), which waits for the screen Splash leads to. Languages are picked with
 * tapLanguage and read back with locale().
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevan.ai.future.baby.generator.activites.LanguageScreen;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.Settings;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.ads.LoadingAdActivity;
import com.teldevan.ai.future.baby.generator.data.Localize;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.onboarding.OnBoardingActivity;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Language and onboarding in the start chain (Splash, the language screen, onboarding, home), the reminder
 * notification, and the resources and view bindings every screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Captured at construction, before any test changes the JVM-wide default, so restoreLocale can
     * put it back.
     */
    private final Locale startLocale = Locale.getDefault();

    /**
     * Otherwise a language chosen in one test would stay the default for later tests in the same
     * JVM.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void firstRunChoosesLanguageThenOnboardsThenNextRunGoesHome() {
        Activity activity = launch();
        assertTrue("first run opens " + activity, activity instanceof LanguageScreen);
        tapLanguage(activity, "Spanish");
        activity.findViewById(R.id.languageCheck).performClick();

        Activity onboarding = AppDriver.next(2000);
        assertTrue("language leads to " + onboarding, onboarding instanceof OnBoardingActivity);
        // The choice reaches the activity's configuration and both of the app's language stores.
        assertEquals("es", locale(onboarding));
        assertEquals("es", LocaleHelper.getLanguage(onboarding));
        assertEquals("es", Localize.getLanguage(onboarding));
        // The onboarding interstitial, which closes itself.
        assertTrue(AppDriver.next(1000) instanceof LoadingAdActivity);
        AppDriver.advance(3000);
        // Onboarding and home read in Spanish (remote config's onboarding text, the app's strings).
        assertEquals("Conoce a tu futuro bebé", ((TextView) onboarding.findViewById(R.id.titleTv)).getText().toString());

        // Three pages with the full-screen native ad page after the second; there Next hides and
        // the user swipes on.
        TextView next = onboarding.findViewById(R.id.nextBtn);
        ViewPager2 slider = onboarding.findViewById(R.id.slider);
        next.performClick();
        AppDriver.advance(1000);
        next.performClick();
        AppDriver.advance(1000);
        // After two taps the pager is on index 2, the ad page, where Next is hidden;
        // setCurrentItem(3) moves to the last page, where Next shows again with the get_started
        // text.
        assertEquals(2, slider.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        slider.setCurrentItem(3);
        AppDriver.advance(1000);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(onboarding.getString(R.string.get_started), next.getText().toString());
        next.performClick();
        Activity home = AppDriver.next(1000);
        assertTrue("onboarding ends on " + home, home instanceof MainActivity);
        assertEquals("es", locale(home));
        assertEquals("Generador de bebés con IA", ((TextView) home.findViewById(R.id.aiBabyGenText)).getText().toString());
        // Finishing onboarding clears the first-launch flag, which sends the next run straight
        // home.
        assertFalse(new OnBoardingPrefManager(home).isFirstTimeLaunch());

        Activity nextRun = launch();
        assertTrue("next run opens " + nextRun, nextRun instanceof MainActivity);
        // Splash marks the direct route with fromSplash=toHome, and the saved language still
        // applies.
        assertEquals("toHome", nextRun.getIntent().getStringExtra("fromSplash"));
        assertEquals("es", locale(nextRun));
    }

    @Test
    public void skippingOnboardingGoesHome() {
        Activity language = launch();
        language.findViewById(R.id.languageCheck).performClick();
        Activity onboarding = AppDriver.next(2000);
        assertTrue(onboarding instanceof OnBoardingActivity);
        // Confirming without tapping a language keeps English.
        assertEquals("en", locale(onboarding));
        onboarding.findViewById(R.id.skipBtn).performClick();
        assertTrue(AppDriver.next(1000) instanceof MainActivity);
    }

    @Test
    public void searchedLanguageIsTheOneChosenAndNoMatchIsSaid() {
        LanguageScreen screen = (LanguageScreen) launch();
        TextView search = screen.findViewById(R.id.search_edit_text);
        search.setText("klingon");
        // The search filters on each text change; the looper runs so the not-found layout is
        // updated before it is checked.
        AppDriver.advance(100);
        assertEquals(View.VISIBLE, screen.languageNotFoundLayout.getVisibility());
        // A partial name matches: "fran" keeps French listed and hides the not-found layout.
        search.setText("fran");
        AppDriver.advance(100);
        assertEquals(View.GONE, screen.languageNotFoundLayout.getVisibility());
        tapLanguage(screen, "French");
        screen.findViewById(R.id.languageCheck).performClick();
        assertEquals("fr", locale(AppDriver.next(2000)));
    }

    @Test
    public void languageChosenFromSettingsReopensSettingsInItAndEnglishComesBack() {
        AppDriver.home().findViewById(R.id.profileHome).performClick();
        AppDriver.next(1000).findViewById(R.id.languageScreen).performClick();
        Activity language = AppDriver.next(1000);
        // Opened from Settings, the language screen learns this through the from extra and returns
        // to Settings instead of onboarding.
        assertEquals("Settings", language.getIntent().getStringExtra("from"));
        tapLanguage(language, "German");
        language.findViewById(R.id.languageCheck).performClick();
        Intent settings = AppDriver.nextIntent(100);
        // The return intent clears the stack above Settings. It is started here by hand, so the
        // new Settings is built in the new locale while the language screen finishes.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Settings german = AppDriver.start(Settings.class, settings);
        assertEquals("de", locale(german));
        assertEquals("Einstellungen", ((TextView) german.findViewById(R.id.headText)).getText().toString());
        assertTrue(language.isFinishing());

        // English again brings English back.
        german.findViewById(R.id.languageScreen).performClick();
        language = AppDriver.next(1000);
        tapLanguage(language, "English");
        language.findViewById(R.id.languageCheck).performClick();
        // Picking English resets the locale, so the heading reads in English again.
        Activity english = AppDriver.start(Settings.class, AppDriver.nextIntent(100));
        assertEquals("Settings", ((TextView) english.findViewById(R.id.headText)).getText().toString());
    }

    @Test
    public void homeSchedulesTheReminderOnceAndTheReminderOpensTheApp() throws Exception {
        MainActivity home = AppDriver.home();
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        // Home schedules exactly one repeating alarm, with an interval of 8 × 60 × 60 × 1000 = 28
        // 800 000 ms, eight hours.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(8 * 60 * 60 * 1000L, alarm.getIntervalMs());
        AppDriver.advance(1000);
        AppDriver.start(MainActivity.class, new Intent());
        // A second home start leaves the trigger time unchanged, so the alarm is not rescheduled.
        assertEquals("scheduled once", alarm.getTriggerAtMs(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // Granted before firing so the receiver is allowed to post the notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        alarms.fireAlarm(alarm);
        AppDriver.advance(100);
        List<Notification> posted = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("My Notification", posted.get(0).getChannelId());
        // The notification's tap intent opens Splash with the Notification extra, so a tap
        // restarts the normal start chain.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), open.getComponent().getClassName());
        assertEquals("NotificationDetails", open.getStringExtra("Notification"));

        AppDriver.clearStarted();
        posted.get(0).contentIntent.send();
        assertTrue(AppDriver.next(1000) instanceof Splash);
        // Splash then leads on to home, given up to 8 s.
        assertTrue(AppDriver.next(8000) instanceof MainActivity);
    }

    @Test
    public void resourcesResolveThroughRAndEveryBindingInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The app's theme is set before create, so views inflated in this activity get the
        // attributes the layouts rely on.
        controller.get().setTheme(RuntimeEnvironment.getApplication().getApplicationInfo().theme);
        Activity activity = controller.create().get();
        assertEquals("AI Future Baby Generator", activity.getString(R.string.app_name));
        assertEquals(0xFF6200EE, activity.getColor(R.color.purple_500));

        String pkg = R.class.getPackage().getName() + ".databinding.";
        // Binding classes are found from the generated sources in the project tree, relative to
        // the working directory. list() returns null when that folder is absent, so the test must
        // run from the project root.
        String[] sources = new File("src/main/java/" + pkg.replace('.', '/')).list();
        List<String> broken = new ArrayList<>();
        for (String source : sources) {
            Class<?> binding = Class.forName(pkg + source.replace(".java", ""));
            try {
                // Each binding's static inflate is called with a fresh parent and attachToParent
                // false. A failure inside inflation arrives wrapped in InvocationTargetException
                // and is collected, while a missing class or method ends the test at once.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, activity.getLayoutInflater(), new FrameLayout(activity), false);
            } catch (InvocationTargetException e) {
                broken.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // The count guards against a nearly empty folder passing trivially; joining the failures
        // into one string reports them all together.
        assertTrue(sources.length > 90);
        assertEquals("", String.join("\n", broken));
    }

    /** The app started as the launcher starts it; answers the screen Splash leads to. */
    private static Activity launch() {
        // Starts the server and clears the started record before launching, then gives Splash up
        // to 8 s to move on.
        AppDriver.startServer();
        AppDriver.clearStarted();
        AppDriver.launch();
        Activity next = AppDriver.next(8000);
        assertNotNull("Splash led nowhere", next);
        return next;
    }

    private static String locale(Activity activity) {
        // The first locale of the activity's resource configuration, reduced to its language code,
        // for example "es".
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** Scrolls the language list to the language and taps it. */
    private static void tapLanguage(Activity screen, String englishName) {
        RecyclerView list = screen.findViewById(R.id.langrecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row's view holder exists only after the row is laid out, so each position is
            // scrolled to and the looper run before it is read.
            list.scrollToPosition(i);
            AppDriver.advance(50);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (englishName.equals(((TextView) item.findViewById(R.id.languageEnglishName)).getText().toString())) {
                item.findViewById(R.id.linearLayoutOfLanguage).performClick();
                return;
            }
        }
        // Reached only when no row's English name matches.
        throw new AssertionError(englishName + " not listed");
    }
}
