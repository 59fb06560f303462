/*
 * Drives the face-pack feature end to end under Robolectric, from the home screen to the pack
 * result screen. Every test first reaches that screen through the shared packResult walk: home,
 * pack list, description, in-app gallery, gender, processing. Each then checks one part of what
 * follows: the grid of ad-locked and purchase-locked tiles, the purchase offer, the paid run of
 * the remaining images, or the abort sheet. Before a step, the test notes the size of the AiServer
 * request log, so it checks only the requests that step made. buyPack enters at the point a
 * consumed purchase would reach by showing the success dialog itself, and tile scrolls a grid so
 * that off-screen positions get a bound view holder.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.face.FacePackDescActivity;
import com.teldevan.ai.future.baby.generator.face.FacePackIndividualResultImage;
import com.teldevan.ai.future.baby.generator.face.FacePackList;
import com.teldevan.ai.future.baby.generator.face.FacePackProcessingActivity;
import com.teldevan.ai.future.baby.generator.face.FacePackResultActivity;
import com.teldevan.ai.future.baby.generator.face.FacePackSelectGenderActivity;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.face.PurchaseSuccessDialog;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.aiserver.AiServer;

/** Face packs: from the home screen's "see all" to the pack result grid and its locks. */
@RunWith(RobolectricTestRunner.class)
public class FacePackTest {

    @Test
    public void packFromHomeReachesTheResultGridAndARewardedAdUnlocksAnImage() {
        // Take the size of the request log before the walk, so the sublist below leaves out
        // earlier requests and holds only those sent while reaching this result.
        int seen = AiServer.start().requests().size();
        FacePackResultActivity result = packResult();
        List<String> server = AiServer.start().requests();
        server = server.subList(seen, server.size());
        // The free run uploads under a name made of pack, gender and image range 1_3. The null
        // segment and the query are matched as they stand, with the question mark escaped for the
        // regex.
        assertTrue(server.toString(), server.stream().anyMatch(r ->
                r.matches("POST /pack/upload/wedding_Female_1_3/null\\?app_name=futurebabygenerator")));

        // The grid: the 3 free images from the server behind the ad overlay, then locked placeholders
        // (to buy) up to the pack's 6.
        RecyclerView grid = result.facePackRec;
        // There are six items: three server images followed by three locked placeholders, filling
        // the pack's six.
        assertEquals(6, grid.getAdapter().getItemCount());
        // Each tile must get a thumbnail within 5 s. For example, i = 1 expects the ad overlay
        // VISIBLE and the purchase content GONE, while i = 4 expects the reverse.
        for (int i = 0; i < 6; i++) {
            View tile = tile(grid, i);
            ImageView thumb = tile.findViewById(R.id.thumb_image_view_result_rc);
            assertTrue("tile " + i, AppDriver.waitFor(() -> thumb.getDrawable() != null, 5000));
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, tile.findViewById(R.id.bottomRewardAdLay).getVisibility());
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, tile.findViewById(R.id.purchasePackContetn).getVisibility());
        }
        View first = tile(grid, 0);

        // A server image behind the ad overlay: the rewarded ad unlocks it and opens it.
        first.findViewById(R.id.facePackCardLay).performClick();
        Activity viewer = AppDriver.next(3000);
        assertTrue(String.valueOf(viewer), viewer instanceof FacePackIndividualResultImage);
        // The viewer gets the whole grid as a list: server URLs numbered 1 to 3 in order, then the
        // literal blur_dummy for each placeholder.
        List<String> items = viewer.getIntent().getStringArrayListExtra("imageList");
        for (int i = 0; i < 3; i++) {
            assertTrue(items.get(i), items.get(i).matches(".*/pack/image/pack\\d+_" + (i + 1) + "\\.jpg"));
        }
        assertEquals(List.of("blur_dummy", "blur_dummy", "blur_dummy"), items.subList(3, 6));
        // selectItemUrl names the tapped image, so a tap on position 0 must select the first URL.
        assertEquals(items.get(0), viewer.getIntent().getStringExtra("selectItemUrl"));
        ImageView shown = viewer.findViewById(R.id.outputImage);
        assertTrue("image shown", AppDriver.waitFor(() -> shown.getDrawable() != null, 5000));
        // Running the looper lets the grid rebind. The overlay is read through a fresh tile
        // lookup, because the adapter may have replaced the earlier view.
        AppDriver.advance(500);
        assertEquals(View.GONE, tile(grid, 0).findViewById(R.id.bottomRewardAdLay).getVisibility());
        // Unlocked now: a second tap opens it at once, without another ad.
        tile(grid, 0).findViewById(R.id.facePackCardLay).performClick();
        // A 500 ms window is enough here because no ad comes before this launch.
        assertTrue(AppDriver.next(500) instanceof FacePackIndividualResultImage);
    }

    @Test
    public void aLockedPlaceholderOffersThePackPurchaseWhichCannotCompleteWithoutTheStore() {
        FacePackResultActivity result = packResult();
        RecyclerView grid = result.facePackRec;

        // Position 3 is the first placeholder, so the tap shows the pack purchase offer instead of
        // an ad.
        tile(grid, 3).findViewById(R.id.facePackCardLay).performClick();
        AppDriver.advance(300);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.purchaseFPIap).performClick();
        AppDriver.advance(1000);
        assertFalse(offer.isShowing());
        // Play Billing: the result screen connects to the store for the pack's product, but with no Play Store
        // here the library answers that billing is unavailable, so "purchase" finds no product and only closes
        // the offer. Nothing opened, the pack stays locked, the user unpaid.
        assertNull(AppDriver.nextIntent(500));
        assertFalse(CommonMethods.getInstance().purchasedPack());
        assertFalse(CommonMethods.getInstance().isPremiumUser());
        assertEquals(View.VISIBLE, tile(grid, 3).findViewById(R.id.purchasePackContetn).getVisibility());

        // Without a loaded rewarded ad, a server image offers the purchase too.
        Splash.splashInstance.rewardedAdloaded = null;
        tile(grid, 0).findViewById(R.id.facePackCardLay).performClick();
        AppDriver.advance(300);
        // A different dialog from the closed offer must now be showing, and no activity may start.
        assertTrue(ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppDriver.nextIntent(500));
    }

    @Test
    public void theFacePacksCardOnHomeOpensThePackList() {
        // This reaches the list through the facePacks card rather than see_all_pack. Clearing the
        // started activities after home settles leaves next to see only the list.
        MainActivity home = AppDriver.home();
        AppDriver.advance(500);
        AppDriver.clearStarted();
        home.findViewById(R.id.facePacks).performClick();
        Activity list = AppDriver.next(2000);
        assertTrue(String.valueOf(list), list instanceof FacePackList);
    }

    @Test
    public void aPaidPackRunsTheRestOnTheServerAndShowsTheWholePack() {
        FacePackResultActivity result = packResult();
        // The log size is taken after packResult, so the free 1_3 upload is excluded and only the
        // paid run's requests remain.
        int seen = AiServer.start().requests().size();
        buyPack(result);
        // The processing sheet is found by this exact tag, spelled as it stands; any other
        // spelling finds nothing.
        assertNotNull(result.getSupportFragmentManager().findFragmentByTag("packProcessesingForPremiumUser"));

        // The test allows up to 20 s for the premium grid to get its adapter, which it gets once
        // the remaining images are in.
        assertTrue("the whole pack", AppDriver.waitFor(() -> result.facePackRecPremium.getAdapter() != null, 20000));
        AppDriver.advance(300);
        assertEquals(View.VISIBLE, result.facePackRecPremium.getVisibility());
        List<String> server = AiServer.start().requests();
        assertTrue(server.toString(), server.subList(seen, server.size()).stream().anyMatch(r ->
                r.matches("POST /pack/upload/wedding_Female_4_6/null\\?app_name=futurebabygenerator")));
        // When the run ends, the processing sheet is removed, and the premium grid shows all six
        // images alongside the save control.
        assertNull(result.getSupportFragmentManager().findFragmentByTag("packProcessesingForPremiumUser"));
        assertEquals(6, result.facePackRecPremium.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, result.savePacks.getVisibility());
        // purchasedPack turns true after this path, so the pack counts as bought.
        assertTrue(CommonMethods.getInstance().purchasedPack());
    }

    @Test
    public void anAbortWhileThePaidPackRunsShowsTheNoServerSheet() {
        FacePackResultActivity result = packResult();
        buyPack(result);
        // The abort status the sheet listens for (no code of the app sends it).
        LocalBroadcastManager.getInstance(result).sendBroadcast(new Intent("aborted_notifications").putExtra("image_name", "abortedAboutExceptFace"));
        AppDriver.advance(300);
        // The abort removes the processing sheet and puts the no-server sheet in its place.
        assertNull(result.getSupportFragmentManager().findFragmentByTag("packProcessesingForPremiumUser"));
        DialogFragment noServer = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("NoServerFoundDialogFragment");
        assertNotNull(noServer);
        // Its cancel button dismisses the sheet, and a looper pass later its tag finds nothing.
        noServer.requireView().findViewById(R.id.cancel_warning_dialog_b_s).performClick();
        AppDriver.advance(300);
        assertNull(result.getSupportFragmentManager().findFragmentByTag("NoServerFoundDialogFragment"));
    }

    /**
     * Begins behind the store: Play Billing, once a pack purchase is consumed, shows this notice, and
     * its button opens the processing sheet.
     */
    private static void buyPack(FacePackResultActivity result) {
        // The dialog is shown with the result screen's fragment manager and free-grid adapter. 300
        // ms of looper time lets it appear before its viewCollection button is found and pressed.
        new PurchaseSuccessDialog(result, result.getSupportFragmentManager(), result.facePackResultAdapter).show();
        AppDriver.advance(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.viewCollection).performClick();
        AppDriver.advance(300);
    }

    /** Home → pack list → the Wedding pack → photo → Female → processing → the pack result screen. */
    private static FacePackResultActivity packResult() {
        MainActivity home = AppDriver.home();
        AppDriver.advance(500);
        AppDriver.clearStarted(); // the launch interstitial over home: not this job
        // Clearing before the tap means next returns the list and not the launch interstitial.
        home.findViewById(R.id.see_all_pack).performClick();
        Activity list = AppDriver.next(2000);
        assertTrue(String.valueOf(list), list instanceof FacePackList);
        AppDriver.advance(500);
        RecyclerView packs = list.findViewById(R.id.packList);
        // Exactly two packs, with Wedding at position 0. Every test here depends on that order.
        assertEquals(2, packs.getAdapter().getItemCount());
        View wedding = tile(packs, 0);
        assertEquals("Wedding", ((TextView) wedding.findViewById(R.id.textView)).getText().toString());
        // Tapping the pack's image, not its title, opens the description screen.
        wedding.findViewById(R.id.imageView).performClick();

        Activity desc = AppDriver.next(2000);
        assertTrue(String.valueOf(desc), desc instanceof FacePackDescActivity);
        assertEquals("Wedding portraits of you", ((TextView) desc.findViewById(R.id.catDesc)).getText().toString());
        desc.findViewById(R.id.generatePackCardView).performClick();

        // The permission is granted before the gallery screen is taken from next, so the gallery
        // finds READ_MEDIA_IMAGES already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity gallery = AppDriver.next(2000);
        assertTrue(String.valueOf(gallery), gallery instanceof InAppGalleryActivity);
        AppDriver.advance(500);
        // The picker path: the system photo picker (request 101) answers with the chosen photo.
        Uri photo = Uri.fromFile(new File(AppDriver.photo("me.jpg", 1)));
        // Delivering the result straight to onActivityResult skips the picker UI. The gender
        // screen must then open within 5 s.
        shadowOf(gallery).callOnActivityResult(101, Activity.RESULT_OK, new Intent().setData(photo));

        Activity gender = AppDriver.next(5000);
        assertTrue(String.valueOf(gender), gender instanceof FacePackSelectGenderActivity);
        // Female is picked before the go button, and this is what puts Female into the upload
        // names checked above.
        gender.findViewById(R.id.femaleGender).performClick();
        gender.findViewById(R.id.goForAPIProcess).performClick();
        Activity processing = AppDriver.next(2000);
        assertTrue(String.valueOf(processing), processing instanceof FacePackProcessingActivity);

        // Processing gets up to 20 s to open the result screen, then one more second so the grid
        // binds before callers read it.
        Activity result = AppDriver.next(20000);
        assertTrue(String.valueOf(result), result instanceof FacePackResultActivity);
        AppDriver.advance(1000);
        return (FacePackResultActivity) result;
    }

    /**
     * Returns the item view at a position. If its holder is not bound yet, it scrolls to the
     * position once and runs 200 ms of looper time. It fails the test if the holder is still null.
     */
    private static View tile(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            grid.scrollToPosition(position);
            AppDriver.advance(200);
            holder = grid.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("tile " + position, holder);
        return holder.itemView;
    }
}
