package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.revenuecat.purchases.Purchases;
import com.teldevan.ai.future.baby.generator.activites.ChangeAge;
import com.teldevan.ai.future.baby.generator.activites.CommonPreviewActivity;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.activites.FaceDance;
import com.teldevan.ai.future.baby.generator.activites.FaceSwapTabs;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.customclasses.ChangeAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceDanceFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceSwapFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.ShowPremiumScreenCountManeger;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import standin.aiserver.AiServer;

/**
 * Face swap onto a template, couple face swap, change age (and de-aging a baby
 * result), face dance video; and the free-use result lock of these results.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest {
    /** Looper time for an upload, its push and the result screen (the upload alone fakes 8 s of progress). */
    private static final long ROUND = 150_000;

    @Before
    public void setUp() {
        // The photo picker's permission, as granted by the user, so it asks nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void unpaid() {
        // The billing stand-in's flag outlives a test.
        Purchases.setPaidForTest(false);
    }

    @Test
    public void faceSwapOntoATemplateShowsTheSwappedPhoto() {
        home().findViewById(R.id.see_all).performClick();
        FaceSwapTabs tabs = next(FaceSwapTabs.class, 2000);
        AppDriver.advance(500);
        // One tab per category of remote config's faceSwapJson; the first holds the "boys" templates,
        // drawn from the AI server.
        Fragment swap = tabs.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ViewPager pager = swap.getView().findViewById(R.id.viewPagerFs);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView template = templateAt(swap, 0, 0);
        assertTrue(AppDriver.waitFor(() -> template.getDrawable() != null, 5000));
        assertTrue(seen("GET /templates/boys/b1.png"));

        template.performClick();
        assertEquals(1, FaceSwapFreeTrialCountManager.getVisitCount(tabs)); // the use counts toward the free limit
        InAppGalleryActivity gallery = next(InAppGalleryActivity.class, 2000);
        // Picker path: the system photo picker hands back a photo with one face.
        pick(gallery, "me.jpg", 1);
        Processing processing = next(Processing.class, 5000);
        assertEquals("faceSwap", processing.getIntent().getStringExtra("fromFeature"));
        assertTrue(CommonMethods.getInstance().getUserUploadedPath().contains("fsmUserPhoto"));

        Result result = next(Result.class, ROUND);
        assertTrue(seen("POST /swap/upload/boys/b1.png?app_name=futurebabygenerator&country_code=US&platform=Android"));
        assertEquals("faceSwap", result.getIntent().getStringExtra("fromOption"));
        String id = result.getIntent().getStringExtra("resultImageId");
        assertShows(result, "GET /swap/result/" + id);
        assertEquals(View.GONE, result.findViewById(R.id.lockOverlay).getVisibility());
    }

    @Test
    public void coupleFaceSwapMergesTwoFacesSideBySide() {
        ActivityController<CommonPreviewActivity> preview = coupleTemplate(home());
        CommonPreviewActivity screen = preview.get();
        // The template's two faces are shown above the slots.
        for (int face : new int[]{R.id.temp1_face, R.id.temp2_face}) {
            ImageView view = screen.findViewById(face);
            assertTrue(AppDriver.waitFor(() -> view.getDrawable() != null, 5000));
        }

        // The left and then the right face, each through the photo picker, back on the preview screen.
        int leftSkin = Color.rgb(230, 120, 90), rightSkin = Color.rgb(170, 140, 60);
        addCouplePhoto(preview, R.id.coupleImageView1, "left.jpg", leftSkin);
        addCouplePhoto(preview, R.id.coupleImageView2, "right.jpg", rightSkin);
        ImageView left = screen.findViewById(R.id.coupleImageView1), right = screen.findViewById(R.id.coupleImageView2);
        assertTrue(AppDriver.waitFor(() -> left.getDrawable() != null && right.getDrawable() != null, 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.swapPostionCouple).getVisibility());

        screen.findViewById(R.id.generateCOuple).performClick();
        Processing processing = next(Processing.class, 3000);
        assertEquals("faceSwap", processing.getIntent().getStringExtra("fromFeature"));
        // The upload is both faces merged side by side.
        assertEquals(width(left) + width(right), bounds(CommonMethods.getInstance().getUserUploadedPath()).outWidth);

        Result result = next(Result.class, ROUND);
        assertTrue(seen("POST /swap/upload/couple/c1.png?"));
        assertEquals("faceSwap", result.getIntent().getStringExtra("fromOption"));
        assertShows(result, "GET /swap/result/" + result.getIntent().getStringExtra("resultImageId"));
        // Each face of the template takes the face of its photo: the left one the left photo's, the right one the right's.
        Drawable drawn = ((ImageView) result.findViewById(R.id.outputImage)).getDrawable();
        Bitmap shown = ((BitmapDrawable) (drawn instanceof TransitionDrawable ? ((TransitionDrawable) drawn).getDrawable(1) : drawn)).getBitmap();
        int half = shown.getWidth() / 2;
        assertTrue(pixelsNear(shown, 0, half, leftSkin) > 100 && pixelsNear(shown, 0, half, rightSkin) == 0);
        assertTrue(pixelsNear(shown, half, shown.getWidth(), rightSkin) > 100 && pixelsNear(shown, half, shown.getWidth(), leftSkin) == 0);
    }

    @Test
    public void changeAgeMakesThePhotoOld() {
        home().findViewById(R.id.changeAge).performClick();
        ChangeAge changeAge = next(ChangeAge.class, 2000);
        changeAge.findViewById(R.id.oldSel).performClick();
        changeAge.findViewById(R.id.addImage).performClick();
        pick(next(InAppGalleryActivity.class, 2000), "me.jpg", 1);
        crop();

        changeAge.findViewById(R.id.changeAgeImage).performClick();
        assertEquals(1, ChangeAgeFreeTrialCountManager.getVisitCount(changeAge)); // the use counts toward the free limit
        Processing processing = next(Processing.class, 2000);
        assertEquals("changeAge", processing.getIntent().getStringExtra("fromFeature"));
        Result result = next(Result.class, ROUND);
        assertTrue(seen("POST /age/upload?name=old&app_name=futurebabygenerator&country_code=US&platform=Android"));
        assertEquals("changeAge", result.getIntent().getStringExtra("fromOption"));
        assertShows(result, "GET /age/result/" + result.getIntent().getStringExtra("resultImageId"));
        assertEquals(View.GONE, result.findViewById(R.id.lockOverlay).getVisibility());
    }

    @Test
    public void aBabyResultCanBeDeAged() {
        home();
        // The CommonMethods slots as the baby input screen and the photo picker leave them: both parents' faces, the gender.
        CommonMethods cm = CommonMethods.getInstance();
        cm.setStoreFatherImage(AppDriver.photo("father.jpg", 1));
        cm.setStoreMotherImage(AppDriver.photo("mother.jpg", 1));
        cm.setBabyGender("boy");
        AppDriver.start(Processing.class, new Intent().putExtra("fromFeature", "baby"));
        Result baby = next(Result.class, ROUND);
        assertEquals("baby", baby.getIntent().getStringExtra("fromOption"));
        assertShows(baby, "GET /baby/result/" + baby.getIntent().getStringExtra("resultImageId"));
        assertEquals(View.VISIBLE, baby.findViewById(R.id.enableDeaging).getVisibility());

        baby.findViewById(R.id.oldSel).performClick();
        Intent processing = AppDriver.nextIntent(2000);
        assertEquals(Processing.class.getName(), processing.getComponent().getClassName());
        assertEquals("changeAge", processing.getStringExtra("fromFeature"));
        assertEquals("old", cm.getAgeType());
        // The baby picture, cropped square, is the change-age upload.
        BitmapFactory.Options square = bounds(cm.getChangeImageAge());
        assertEquals(square.outWidth, square.outHeight);
    }

    @Test
    public void faceDanceSavesAndPlaysTheVideo() throws IOException {
        AppDriver.shareableStorage();
        home().findViewById(R.id.faceDance).performClick();
        FaceDance dance = next(FaceDance.class, 2000);
        dance.findViewById(R.id.addImage).performClick();
        pick(next(InAppGalleryActivity.class, 2000), "me.jpg", 1);
        crop();

        dance.findViewById(R.id.changeFaceDanceImage).performClick();
        assertEquals(1, FaceDanceFreeTrialCountManager.getVisitCount(dance)); // the use counts toward the free limit
        assertEquals("faceDance", next(Processing.class, 2000).getIntent().getStringExtra("fromFeature"));
        Result result = next(Result.class, ROUND);
        assertTrue(seen("POST /dance/upload?app_name=futurebabygenerator&country_code=US&platform=Android"));
        assertEquals("faceDance", result.getIntent().getStringExtra("fromOption"));
        ShadowVideoView video = shadowOf((VideoView) result.findViewById(R.id.videoOutputImage));
        assertTrue(AppDriver.waitFor(() -> video.getVideoURIString() != null, 10000));

        // The mp4 is saved under Movies/AiBaby and that file plays.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "AiBaby").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("FS\\d+\\.mp4"));
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(8, in.read(head));
        }
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
        assertEquals(Uri.fromFile(saved[0]).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertTrue(result.findViewById(R.id.saveImage).isEnabled());
        // The share sends that video.
        AppDriver.clearStarted();
        result.findViewById(R.id.share).performClick();
        Intent share = AppDriver.nextIntent(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertTrue(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("/" + saved[0].getName()));
    }

    @Test
    public void generateWithoutAPhotoAsksForOne() {
        MainActivity home = home();
        home.findViewById(R.id.changeAge).performClick();
        ChangeAge changeAge = next(ChangeAge.class, 2000);
        changeAge.findViewById(R.id.changeAgeImage).performClick();
        assertEquals("Upload Image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChangeAgeFreeTrialCountManager.getVisitCount(changeAge));

        home.findViewById(R.id.faceDance).performClick();
        FaceDance dance = next(FaceDance.class, 2000);
        ShadowToast.reset();
        dance.findViewById(R.id.changeFaceDanceImage).performClick();
        assertEquals("Upload Image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FaceDanceFreeTrialCountManager.getVisitCount(dance));

        // A couple template needs both faces.
        ActivityController<CommonPreviewActivity> preview = coupleTemplate(home);
        addCouplePhoto(preview, R.id.coupleImageView1, "left.jpg", Color.rgb(224, 172, 140));
        preview.get().findViewById(R.id.generateCOuple).performClick();
        assertEquals("Please upload the image", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextIntent(1000));
    }

    @Test
    public void resultsPastTheirFreeUsesAreLockedUntilPremium() {
        home();
        Context app = RuntimeEnvironment.getApplication();
        // Each counter at its free limit from remote config (faceswapCount, timemachineCount, facedanceCount: 3).
        FaceSwapFreeTrialCountManager.setVisitCount(app, 3);
        ChangeAgeFreeTrialCountManager.setVisitCount(app, 3);
        FaceDanceFreeTrialCountManager.setVisitCount(app, 3);
        ActivityController<Result> swap = resultFromPush("faceSwap", "swap90");
        assertLocked(swap.get(), R.id.lockOverlay);
        assertLocked(resultFromPush("changeAge", "age90").get(), R.id.lockOverlay);
        Result dance = resultFromPush("faceDance", "dance90").get();
        assertLocked(dance, R.id.lockOverlayVideo);
        // A locked video is only streamed from the server, not downloaded.
        assertEquals(AiServer.start().baseUrl() + "/dance/result/dance90",
                shadowOf((VideoView) dance.findViewById(R.id.videoOutputImage)).getVideoURIString());
        // One use below the limit: no lock.
        ChangeAgeFreeTrialCountManager.setVisitCount(app, 2);
        assertEquals(View.GONE, resultFromPush("changeAge", "age91").get().findViewById(R.id.lockOverlay).getVisibility());

        // The lock leads to the paywall; once bought, the result is unlocked on return.
        swap.get().findViewById(R.id.lockOverlay).performClick();
        Intent paywall = AppDriver.nextIntent(1000);
        assertEquals(PremiumScreenCat.class.getName(), paywall.getComponent().getClassName());
        swap.pause();
        Purchases.setPaidForTest(true);
        PremiumScreenCat premium = AppDriver.start(PremiumScreenCat.class, paywall);
        AppDriver.advance(1000);
        premium.findViewById(R.id.continue_subcription).performClick();
        assertTrue(AppDriver.waitFor(premium::isFinishing, 3000));
        swap.resume();
        assertEquals(View.GONE, swap.get().findViewById(R.id.lockOverlay).getVisibility());
        assertTrue(swap.get().findViewById(R.id.saveImage).isClickable());
        // A premium user's result past the limit is not locked.
        assertEquals(View.GONE, resultFromPush("faceSwap", "swap91").get().findViewById(R.id.lockOverlay).getVisibility());
    }

    // ---- helpers ----

    /**
     * The home screen after the start chain, the launch interstitial and notification prompt it opens dismissed,
     * for a user who has had one result: the every-3rd-result paywall is then due neither on the count before nor
     * after the next push (the baby and age push handlers raise it on their worker thread while the main thread
     * reads it 1 s later, which under the test's fast looper time may come first).
     */
    private static MainActivity home() {
        MainActivity home = AppDriver.home();
        AppDriver.clearStarted();
        ShowPremiumScreenCountManeger.setVisitCount(home, 1);
        return home;
    }

    private static <T extends Activity> T next(Class<T> cls, long ms) {
        Activity next = AppDriver.next(ms);
        assertTrue("expected " + cls.getSimpleName() + ", got " + next, cls.isInstance(next));
        return cls.cast(next);
    }

    /** The system photo picker (request 101 of the in-app gallery) hands back a photo with that many faces. */
    private static void pick(Activity gallery, String name, int faces) {
        pick(gallery, AppDriver.photo(name, faces));
    }

    private static void pick(Activity gallery, String path) {
        Uri photo = Uri.fromFile(new File(path));
        shadowOf(gallery).callOnActivityResult(101, Activity.RESULT_OK, new Intent().setData(photo));
    }

    /** The crop screen the picked photo opens: crop, face check, saved; it closes. */
    private static void crop() {
        Cropping cropping = next(Cropping.class, 3000);
        AppDriver.advance(300);
        cropping.findViewById(R.id.crop).performClick();
        assertTrue(AppDriver.waitFor(cropping::isFinishing, 5000));
    }

    /** The template image at that position of a category's grid in the face-swap tabs. */
    private static ImageView templateAt(Fragment swap, int category, int position) {
        Fragment page = swap.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerFs + ":" + category);
        RecyclerView grid = page.getView().findViewById(R.id.recyclerView_common);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView);
    }

    /** From home, the first template of the face-swap tabs' couple category opens its preview screen. */
    private static ActivityController<CommonPreviewActivity> coupleTemplate(MainActivity home) {
        home.findViewById(R.id.see_all).performClick();
        FaceSwapTabs tabs = next(FaceSwapTabs.class, 2000);
        AppDriver.advance(500);
        Fragment swap = tabs.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ((ViewPager) swap.getView().findViewById(R.id.viewPagerFs)).setCurrentItem(2, false);
        AppDriver.advance(500);
        templateAt(swap, 2, 0).performClick();
        Intent intent = AppDriver.nextIntent(2000);
        assertEquals(CommonPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommonPreviewActivity.class, intent).setup();
    }

    /** Taps a couple slot, picks a one-face photo of that skin colour, and returns to the preview screen. */
    private static void addCouplePhoto(ActivityController<CommonPreviewActivity> preview, int slot, String name, int skin) {
        preview.get().findViewById(slot).performClick();
        preview.pause();
        InAppGalleryActivity gallery = next(InAppGalleryActivity.class, 2000);
        pick(gallery, AppDriver.photo(name, 1, skin));
        assertTrue(AppDriver.waitFor(gallery::isFinishing, 3000));
        preview.resume();
    }

    /** The size of an image file. */
    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return options;
    }

    /** How many pixels of columns [from, to) lie within 20 of that colour in each channel. */
    private static int pixelsNear(Bitmap bitmap, int from, int to, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = from; x < to; x++) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) < 20 && Math.abs(Color.green(p) - Color.green(colour)) < 20
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 20) n++;
            }
        return n;
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static boolean seen(String request) {
        return AiServer.start().requests().stream().anyMatch(r -> r.startsWith(request));
    }

    /** The result image is fetched from the AI server and shown. */
    private static void assertShows(Result result, String request) {
        ImageView out = result.findViewById(R.id.outputImage);
        assertTrue(AppDriver.waitFor(() -> out.getDrawable() != null, 10000));
        assertTrue(request + " in " + AiServer.start().requests(), seen(request));
    }

    /** Result as the messaging service opens it for that feature's push. */
    private static ActivityController<Result> resultFromPush(String fromOption, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class)
                .putExtra("Inappropriate", "false").putExtra("resultImageId", id).putExtra("fromOption", fromOption);
        if (fromOption.equals("changeAge")) intent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
        if (fromOption.equals("faceDance")) intent.putExtra("isFrom", "MsgServices");
        return Robolectric.buildActivity(Result.class, intent).setup();
    }

    private static void assertLocked(Result result, int overlay) {
        assertEquals(View.VISIBLE, result.findViewById(overlay).getVisibility());
        View save = result.findViewById(R.id.saveImage);
        assertFalse(save.isEnabled() && save.isClickable());
        // Nor is it saved for a share.
        AppDriver.clearStarted();
        result.findViewById(R.id.share).performClick();
        assertNull(AppDriver.nextIntent(1000).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
