/*
 * Robolectric tests that drive the app from its home screen into the in-app gallery and check what
 * a photo pick leads to. openGallery() gives the device a set of photos, taps the caller's button
 * and returns the gallery. tap() then picks a grid cell. Each test ends by checking either the
 * image path stored in the CommonMethods singleton or the dialog that appears. photo() draws the
 * test pictures as coloured ovals on a blue ground, with the oval colours read back by
 * assertColor. crop() carries the same path on into Cropping.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.ai.future.baby.generator.activites.AiBabyInput;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.activites.FindAge;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.face.FaceBitmapSaver;
import com.teldevan.ai.future.baby.generator.face.FacesDialog;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Picking a photo in the in-app gallery, face detection, the faces dialog and Cropping. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    /**
     * Oval colour for the faces, later looked for in saved crops within the 12-per-channel slack
     * that assertColor allows.
     */
    private static final int SKIN = Color.rgb(224, 172, 140);
    /**
     * A second tone, so a test can tell which of several faces ended up in the crop.
     */
    private static final int OTHER_SKIN = Color.rgb(200, 120, 90);

    /** Each test is a new start of the app, but Robolectric keeps the app's statics between tests. */
    @Before
    @After
    public void freshProcess() {
        // Clearing the static instance before and after each test keeps image paths stored by one
        // test out of the next one's getStoreFatherImage/getStoreMotherImage/getStoreAgeImage
        // checks.
        CommonMethods.commonMethods = null;
    }

    @Test
    public void fatherPhotoWithOneFaceIsStoredAsItsFaceCrop() {
        // A single 200 x 300 oval in a 600 x 600 photo, clear of every edge so the crop margins
        // fit.
        String photo = photo("father.jpg", 600, 600, new int[]{SKIN, 300, 200, 500, 500});
        InAppGalleryActivity gallery = openGallery(babyInput(), R.id.addFath, photo);
        // Index 0 is the first held photo; tap() adds the grid offset.
        tap(gallery, 0);
        assertTrue("the picker goes back to the baby input", AppDriver.waitFor(gallery::isFinishing, 5000));
        // The face (150..250 x 100..250 in the halved photo) with 30/50/30/40 px of margin.
        Bitmap crop = decode(CommonMethods.getInstance().getStoreFatherImage());
        // Width 100 + 30 + 30 = 160 and height 150 + 50 + 40 = 240, each within 2 px.
        assertEquals(160, crop.getWidth(), 2);
        assertEquals(240, crop.getHeight(), 2);
        // Point (80, 130) is 30 + 50 across and 50 + 80 down, inside the face region of the crop.
        assertColor(SKIN, crop.getPixel(80, 130));
    }

    @Test
    public void demoPhotoIsTakenForTheMother() {
        // No photos are held, so the demo tile is the only thing to pick.
        InAppGalleryActivity gallery = openGallery(babyInput(), R.id.addMoth);
        gallery.findViewById(R.id.demo1Rel).performClick();
        assertTrue(AppDriver.waitFor(gallery::isFinishing, 3000));
        String path = CommonMethods.getInstance().getStoreMotherImage();
        // The path is the failure message; a width over 1 shows the file decodes as an image.
        assertTrue(path, path.endsWith(".jpg") && decode(path).getWidth() > 1);
        // Only the slot of the button that opened the picker is filled.
        assertNull(CommonMethods.getInstance().getStoreFatherImage());
    }

    @Test
    public void aFaceSavedByTheAppIsOfferedInTheRecentStrip() {
        // The saved face is written under FaceBitmapSaver.fsmUserPhoto() with the fsm_user_image_1
        // name, by renaming a generated photo into place.
        new File(FaceBitmapSaver.fsmUserPhoto()).mkdirs();
        String saved = FaceBitmapSaver.fsmUserPhoto() + "/fsm_user_image_1.jpg";
        assertTrue(new File(photo("saved.jpg", 600, 600, new int[]{SKIN, 300, 200, 500, 500})).renameTo(new File(saved)));
        // Both photos are held, yet the count below shows only the saved face reaches the recent
        // strip.
        InAppGalleryActivity gallery = openGallery(babyInput(), R.id.addFath, photo("other.jpg", 400, 400), saved);
        View strip = gallery.findViewById(R.id.recentlyUsedLin);
        assertTrue("recent strip", AppDriver.waitFor(() -> strip.getVisibility() == View.VISIBLE, 3000));
        RecyclerView recent = gallery.findViewById(R.id.recentlyUsedRecyclerviewRec);
        assertEquals(1, recent.getAdapter().getItemCount());
        // Gives the strip time to lay out, so the holder at position 0 exists before it is
        // clicked.
        AppDriver.advance(300);
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        assertTrue(AppDriver.waitFor(gallery::isFinishing, 5000));
        // The same photo as the first test, so the same crop point must be skin.
        assertColor(SKIN, decode(CommonMethods.getInstance().getStoreFatherImage()).getPixel(80, 130));
    }

    @Test
    public void faceCountDecidesWhatThePickerDoes() {
        int[][] row = new int[5][];
        for (int i = 0; i < 5; i++) {
            // Face i spans x 25 + 200i .. 175 + 200i and y 80 .. 320. Each face is 150 px wide
            // with 50 px gaps, five across 1000 px.
            row[i] = new int[]{SKIN, 25 + 200 * i, 80, 175 + 200 * i, 320};
        }
        String five = photo("five.jpg", 1000, 400, row);
        // This recolours the fourth face only for "four", because "five" was already written to
        // disk above.
        row[3][0] = OTHER_SKIN;
        String four = photo("four.jpg", 1000, 400, Arrays.copyOf(row, 4));
        // A face 25 px wide in a 400 px photo: under a tenth of the width.
        String small = photo("small.jpg", 400, 400, new int[]{SKIN, 20, 80, 45, 320});
        // Held in this order, so the indexes are 0 none, 1 small, 2 five, 3 four.
        InAppGalleryActivity gallery = openGallery(babyInput(), R.id.addFath, photo("none.jpg", 400, 400), small, five, four);

        assertWarning(gallery, 0, R.string.no_face_found);
        assertWarning(gallery, 1, R.string.face_is_too_small);
        assertWarning(gallery, 2, R.string.more_people_in_image);
        // After the three warnings nothing is stored and the picker is still open.
        assertNull(CommonMethods.getInstance().getStoreFatherImage());
        assertFalse(gallery.isFinishing());

        // Exactly four faces opens FacesDialog instead of a warning.
        tap(gallery, 3);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FacesDialog, 3000));
        Dialog faces = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, faces.findViewById(R.id.face3LinearLay).getVisibility());
        for (int id : new int[]{R.id.face3_1, R.id.face3_2, R.id.face3_3, R.id.face3_4}) {
            assertNotNull(((ImageView) faces.findViewById(id)).getDrawable());
        }
        faces.findViewById(R.id.face3_4).performClick(); // the right-most face, in the other skin tone
        // The pick takes effect only after this second tap, not on the face tap itself.
        faces.findViewById(R.id.unlimitedAccessText).performClick();
        assertTrue(gallery.isFinishing());
        Bitmap crop = decode(CommonMethods.getInstance().getStoreFatherImage());
        // The centre of the crop has OTHER_SKIN, so the face at x 625 .. 775 was cropped, not a
        // SKIN neighbour.
        assertColor(OTHER_SKIN, crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2));
    }

    @Test
    public void croppingKeepsOnlyAPhotoWithExactlyOneFace() {
        MainActivity home = AppDriver.home();
        home.findViewById(R.id.findImageAge).performClick();
        Activity findAge = AppDriver.next(3000);
        assertTrue(String.valueOf(findAge), findAge instanceof FindAge);
        // Indexes 0, 1 and 2 go to crop(), with the names marking the face count each is built
        // with.
        String[] photos = {AppDriver.photo("none.jpg", 0), AppDriver.photo("two.jpg", 2), AppDriver.photo("one.jpg", 1)};

        Cropping cropping = crop(findAge, photos, 0);
        assertButton(R.id.ok_no_faces_in);
        // A rejected photo leaves Cropping with RESULT_CANCELED once the dialog's button is
        // tapped.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropping).getResultCode());
        cropping = crop(findAge, photos, 1);
        assertButton(R.id.ok_more_faces);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropping).getResultCode());
        // Neither rejection stores an age image.
        assertNull(CommonMethods.getInstance().getStoreAgeImage());

        cropping = crop(findAge, photos, 2, R.id.rotate); // turned once on the way
        assertTrue(AppDriver.waitFor(cropping::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(cropping).getResultCode());
        Bitmap saved = decode(CommonMethods.getInstance().getStoreAgeImage());
        // The saved result is 800 x 800 even after the rotate tap.
        assertEquals(800, saved.getWidth());
        assertEquals(800, saved.getHeight());
    }

    /** From the picker to Cropping with the photo at index, then the crop button: answers Cropping. */
    private static Cropping crop(Activity findAge, String[] photos, int index, int... taps) {
        // The picker is opened from FindAge's addImage button, not from the baby input.
        InAppGalleryActivity gallery = openGallery(findAge, R.id.addImage, photos);
        tap(gallery, index);
        Activity cropping = AppDriver.next(3000);
        assertTrue(String.valueOf(cropping), cropping instanceof Cropping);
        // Cropping gets 500 ms before the first tap, and each extra tap is followed by another 500
        // ms.
        AppDriver.advance(500);
        for (int tap : taps) {
            cropping.findViewById(tap).performClick();
            AppDriver.advance(500);
        }
        // This returns right after the crop tap; callers wait for the dialog or for finishing
        // themselves.
        cropping.findViewById(R.id.crop).performClick();
        return (Cropping) cropping;
    }

    /** Waits for the dialog with this button, which the user taps. */
    private static void assertButton(int button) {
        // All three conditions are needed so that a dismissed or different earlier dialog cannot
        // satisfy the wait; the limit is 5 s.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static Activity babyInput() {
        MainActivity home = AppDriver.home();
        // The baby generator button on the home screen must open AiBabyInput within 3 s.
        home.findViewById(R.id.babyGenerator).performClick();
        Activity input = AppDriver.next(3000);
        assertTrue(String.valueOf(input), input instanceof AiBabyInput);
        return input;
    }

    private static void assertWarning(InAppGalleryActivity gallery, int photo, int title) {
        // Keeping the previous dialog makes the wait pass only on a new one, since the last
        // warning would otherwise match at once.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(gallery, photo);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != before, 3000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The heading text must equal the string resource for that outcome.
        assertEquals(gallery.getString(title), ((TextView) dialog.findViewById(R.id.headingDialog)).getText().toString());
        dialog.findViewById(R.id.gotIt).performClick();
        // gotIt must close the dialog, so the next warning check starts clean.
        assertFalse(dialog.isShowing());
    }

    private static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 compare blue, green and red, and alpha is ignored. For SKIN 0xE0AC8C,
        // a JPEG pixel 0xDAB090 passes, off by 6, 4 and 4.
        for (int shift = 0; shift <= 16; shift += 8) {
            // On failure the message shows the actual pixel in hex.
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 255, (actual >> shift) & 255, 12);
        }
    }

    /** The device holds these photos, the user grants photo access and taps the caller's button. */
    private static InAppGalleryActivity openGallery(Activity caller, int button, String... photos) {
        // Photos must be held before the click, because the gallery reads them when it opens.
        AppDriver.holdPhotos(photos);
        caller.findViewById(button).performClick();
        Activity gallery = AppDriver.next(3000);
        assertTrue(String.valueOf(gallery), gallery instanceof InAppGalleryActivity);
        return (InAppGalleryActivity) gallery;
    }

    private static Bitmap decode(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An unreadable path fails the test with that path as the message.
            throw new AssertionError(path, e);
        }
    }

    private static void tap(InAppGalleryActivity gallery, int photo) {
        RecyclerView grid = gallery.findViewById(R.id.galleryRecyclerview);
        // Photo n sits at adapter position n + 2, so two cells come before the held photos.
        AppDriver.waitFor(() -> grid.findViewHolderForAdapterPosition(2 + photo) != null, 3000);
        grid.findViewHolderForAdapterPosition(2 + photo).itemView.findViewById(R.id.imageView).performClick();
    }

    /** A JPEG on a blue ground with filled ovals, each {colour, left, top, right, bottom}. */
    private static String photo(String name, int width, int height, int[]... ovals) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A flat blue background, far from both skin tones.
        canvas.drawColor(Color.rgb(30, 60, 120));
        Paint paint = new Paint();
        for (int[] oval : ovals) {
            paint.setColor(oval[0]);
            canvas.drawOval(oval[1], oval[2], oval[3], oval[4], paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 95; the lossy compression is why assertColor allows slack.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The returned path is what holdPhotos and decode take.
        return file.getPath();
    }
}
