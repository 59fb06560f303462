/*
 * Drives the app's settings, home, creations and tabbed home screens under Robolectric, checking
 * the intents each tap starts, the dialogs it raises and the views it shows or hides. Each test
 * reaches its screen from the home activity through home(), which clears the record of started
 * activities, so AppDriver.next and nextIntent see only what the test's own taps launch.
 * saveCreation writes one PNG into the app's save folder and registers a content provider for the
 * media authority that lists that folder, so both creation screens find exactly one image. Tests
 * that change the shared RemoteConfig start a fresh activity afterwards, because the screens read
 * those values when they are created.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.teldevan.ai.future.baby.generator.activites.BabyTemplatesTab;
import com.teldevan.ai.future.baby.generator.activites.Creations;
import com.teldevan.ai.future.baby.generator.activites.Export;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.NewHome;
import com.teldevan.ai.future.baby.generator.activites.PrivacyPolicy;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.activites.Settings;
import com.teldevan.ai.future.baby.generator.fragments.BabyFragment;
import com.teldevan.ai.future.baby.generator.fragments.HomeScreen;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/** Settings (update prompt, exit), my creations and NewHome. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The mail handler is registered before the first tap, since without it no send intent is
     * started (see the support test). A three-star tap ends in a send intent aimed at the mail
     * package; a five-star tap ends in a market view intent and closes the dialog.
     */
    @Test
    public void rateSendsLowStarsToSupportMailAndHighStarsToTheStore() throws Exception {
        Activity settings = settings();
        installGmail();
        settings.findViewById(R.id.rateUsSettings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.three_star).performClick();
        Intent mail = AppDriver.nextIntent(100);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("message/rfc822", mail.getType());

        // A second tap raises a new rating dialog, and getLatestDialog returns that one rather
        // than the first.
        settings.findViewById(R.id.rateUsSettings).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.five_star).performClick();
        Intent store = AppDriver.nextIntent(100);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), store.getData());
        assertFalse(rating.isShowing());
    }

    /**
     * With no handler for message/rfc822, nothing is started within 100 ms and the error text
     * appears somewhere in the window; once the handler exists, the same tap sends mail to the
     * support address with the app version in the body.
     */
    @Test
    public void supportMailGoesToGmailOrSaysThereIsNoMailApp() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.supportSettings).performClick();
        // nextIntent returns null when nothing was started within the wait, so this proves the tap
        // launched nothing.
        assertNull(AppDriver.nextIntent(100));
        assertTrue(showsText(settings.getWindow().getDecorView(), "Email client not installed."));

        installGmail();
        settings.findViewById(R.id.supportSettings).performClick();
        Intent mail = AppDriver.nextIntent(100);
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version: 93.0"));
    }

    /**
     * Share wraps its send intent in a chooser, so the plain-text intent with the store link is
     * read from the chooser's EXTRA_INTENT.
     */
    @Test
    public void shareAppSendsTheStoreLink() {
        Activity settings = settings();
        settings.findViewById(R.id.shareSettings).performClick();
        Intent chooser = AppDriver.nextIntent(100);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + settings.getPackageName()));
    }

    /**
     * Without a FROM extra PrivacyPolicy loads the privacy asset, and with FROM=T&C it loads the
     * terms asset.
     */
    @Test
    public void privacyAndTermsShowTheirBundledPages() throws Exception {
        settings().findViewById(R.id.privacySettings).performClick();
        PrivacyPolicy privacy = (PrivacyPolicy) AppDriver.next(1000);
        assertEquals("file:///android_asset/privacypolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        // Terms come from the premium screen, which sends FROM=T&C.
        PrivacyPolicy terms = AppDriver.start(PrivacyPolicy.class, new Intent().putExtra("FROM", "T&C"));
        assertEquals("file:///android_asset/t_and_conditon.html",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        // Opening each asset throws if the page is not bundled, so the test also fails when a file
        // is missing from assets, not only when the URL is wrong.
        for (String page : new String[]{"privacypolicy.html", "t_and_conditon.html"}) {
            terms.getAssets().open(page).close();
        }
    }

    /**
     * Under the default remote config the ad privacy row is visible and a tap ends in the consent
     * form's success log.
     */
    @Test
    public void adPrivacyOptionsOpenTheConsentFormWhenRemoteConfigOffersThem() {
        Activity settings = settings();
        View adPolicy = settings.findViewById(R.id.adPolicy);
        assertEquals(View.VISIBLE, adPolicy.getVisibility());
        adPolicy.performClick();
        AppDriver.advance(100);
        assertTrue(ShadowLog.getLogsForTag("ConsentForm").stream()
                .anyMatch(l -> l.msg.equals("Privacy options form displayed successfully.")));

        // The flag is changed on the shared RemoteConfig object, and a new Settings must be
        // started to see the row become GONE, as visibility is set when the screen is created.
        RemoteConfig.getOurRemote().setEnableADPrivacyInsetting(false);
        Settings again = AppDriver.start(Settings.class, new Intent());
        assertEquals(View.GONE, again.findViewById(R.id.adPolicy).getVisibility());
    }

    /**
     * With the default upgrade version no dialog appears; after it is set to 89, a newly started
     * MainActivity shows the update dialog, whose update button opens the store page and whose
     * close button dismisses it.
     */
    @Test
    public void homeAsksForAnUpdateOnlyAboveVersion88() {
        MainActivity home = home();
        assertNull("version 88 is current", ShadowDialog.getLatestDialog());
        RemoteConfig.getOurRemote().setUpgradeVersion("89");
        AppDriver.start(MainActivity.class, new Intent());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName()),
                AppDriver.nextIntent(100).getData());
        update.findViewById(R.id.close).performClick();
        assertFalse(update.isShowing());
    }

    /**
     * Back opens an exit dialog instead of leaving: cancel only dismisses it, and exit finishes
     * the activity.
     */
    @Test
    public void backOnHomeAsksBeforeExiting() {
        MainActivity home = home();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.cancelBtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitBtn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void creationsListSavedImagesOpenPreviewShareAndDelete() {
        File saved = saveCreation();
        settings().findViewById(R.id.creationsSettings).performClick();
        Creations creations = (Creations) AppDriver.next(1000);
        RecyclerView list = creations.findViewById(R.id.mRecyclerView2);
        // Gives the list time to load rows from the media query before its count is checked.
        AppDriver.advance(100);
        assertEquals(1, list.getAdapter().getItemCount());
        // imageNotThereLay is a static field on Creations, so it reflects the most recently
        // created Creations screen.
        assertEquals(View.GONE, Creations.imageNotThereLay.getVisibility());

        // The row view is kept so the delete tap after the preview still acts on the same row.
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.image_item).performClick();
        Export export = (Export) AppDriver.next(1000);
        assertEquals(saved.getPath(), export.getIntent().getStringExtra("SAVED_IMG"));
        assertEquals("creations", export.getIntent().getStringExtra("from"));
        ImageView preview = export.findViewById(R.id.finalImage);
        // Polls up to 3 s for a drawable instead of asserting at once, so a preview that is set
        // after a delay still passes.
        assertTrue("preview shown", AppDriver.waitFor(() -> preview.getDrawable() != null, 3000));
        export.findViewById(R.id.sharePhoto).performClick();
        Intent send = AppDriver.nextIntent(100).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The shared file goes out through the app's FileProvider authority, not as a file URI.
        assertEquals(creations.getPackageName() + ".fileprovider", shared.getAuthority());

        // Delete asks for confirmation; OK removes the file, empties the adapter and shows the
        // empty layout again.
        item.findViewById(R.id.delete_galleryImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, Creations.imageNotThereLay.getVisibility());
    }

    @Test
    public void newHomeTabsSwitchScreensAndMyWorkListsItsCreations() {
        saveCreation();
        // Called only to clear started activities, so next() later returns the template tab and
        // not an earlier launch.
        home();
        NewHome newHome = AppDriver.start(NewHome.class, new Intent());
        assertTrue(shown(newHome) instanceof HomeScreen);

        tab(newHome, R.id.nav_my_work);
        View myWork = shown(newHome).requireView();
        // This is the fragment Creations, not the activity of the same name imported above.
        assertTrue(shown(newHome) instanceof com.teldevan.ai.future.baby.generator.fragments.Creations);
        assertEquals(1, ((RecyclerView) myWork.findViewById(R.id.mRecyclerView2)).getAdapter().getItemCount());
        // The adapter hides the empty state of this tab, not that of the Creations activity.
        assertEquals(View.GONE, myWork.findViewById(R.id.imageNotThereLay2).getVisibility());

        tab(newHome, R.id.fabCenter);
        assertTrue(shown(newHome) instanceof BabyFragment);
        tab(newHome, R.id.nav_home);
        HomeScreen home = (HomeScreen) shown(newHome);

        RecyclerView templates = home.requireView().findViewById(R.id.babyTemplatesRecyclerview);
        // Position 1 in the template list opens BabyTemplatesTab with category babygirls and its
        // pager on page 1.
        templates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        Activity tab = AppDriver.next(1000);
        assertTrue("template row opens " + tab, tab instanceof BabyTemplatesTab);
        // Lets the tab screen settle so the pager's current item has been applied before it is
        // read.
        AppDriver.advance(500);
        assertEquals("babygirls", tab.getIntent().getStringExtra("selCat"));
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewPagerFs)).getCurrentItem());
    }

    /** The home screen; its launch interstitial is left unopened. */
    private static MainActivity home() {
        // home() and settings() are the only ways the tests open screens, so every test begins
        // from a cleared start record.
        MainActivity home = AppDriver.home();
        AppDriver.clearStarted();
        return home;
    }

    private static Activity settings() {
        home().findViewById(R.id.profileHome).performClick();
        Activity settings = AppDriver.next(1000);
        // Checking the type with the activity in the message shows which screen opened if the
        // profile button goes elsewhere.
        assertTrue("profile opens " + settings, settings instanceof Settings);
        return settings;
    }

    /** Taps a bottom-bar tab once the bar's 400 ms guard against double taps has passed. */
    private static void tab(NewHome newHome, int id) {
        // Waits on the wall clock until 450 ms have passed, just above the 400 ms guard, giving up
        // after 5 s; the 300 ms advance then lets the fragment switch complete.
        long since = System.currentTimeMillis();
        AppDriver.waitFor(() -> System.currentTimeMillis() - since > 450, 5000);
        newHome.navigateToTab(id);
        AppDriver.advance(300);
    }

    /**
     * Returns the first visible fragment, or null if none is shown, so a failed switch gives a
     * failed instanceof check rather than a crash.
     */
    private static Fragment shown(NewHome newHome) {
        return newHome.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible()).findFirst().orElse(null);
    }

    /**
     * Registers an activity in the mail package with a default-category SEND filter for
     * message/rfc822 in Robolectric's package manager, so resolving a mail intent finds a handler.
     */
    private static void installGmail() throws Exception {
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        // addActivityIfNotPresent makes a second call in the same test harmless.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gmail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gmail, filter);
    }

    /**
     * A creation as Result's save leaves it: a PNG under Pictures/AiBaby, which the media scan puts
     * in MediaStore. Here MediaStore answers the images query with the files in that folder.
     */
    private static File saveCreation() {
        AppDriver.shareableStorage();
        // The folder from Result.pathtoSave is created if absent, so the write below does not fail
        // on a missing directory.
        File dir = new File(Result.pathtoSave());
        dir.mkdirs();
        // The millisecond timestamp in the name keeps files from calls made at different times
        // apart.
        File file = new File(dir, "FS" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is rethrown unchecked so the test stops here rather than later with
            // an empty list.
            throw new IllegalStateException(e);
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor takes the caller's column names, and each row holds two values, an id
                // from the file name's hash and the file path, matching a two-column projection of
                // id then path.
                MatrixCursor rows = new MatrixCursor(projection);
                // Only the external images URI lists the folder; any other media query gets an
                // empty cursor.
                File[] files = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) ? dir.listFiles() : new File[0];
                for (File f : files) {
                    rows.addRow(new Object[]{f.getName().hashCode(), f.getPath()});
                }
                return rows;
            }

            // Only query carries behavior; the other provider methods return empty values and
            // change nothing.
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return file;
    }

    /**
     * Searches depth first and matches only a TextView whose entire text equals the given string,
     * so partial text does not count.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
