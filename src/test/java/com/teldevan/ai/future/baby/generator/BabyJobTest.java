package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sun.net.httpserver.HttpServer;
import com.teldevan.ai.future.baby.generator.activites.AiBabyInput;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.activites.Save;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.customclasses.Dialog_ReportResultImage;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedFatherImage;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import standin.aiserver.AiServer;

/** A baby from the parents' photos, its result (save, unwatermark, share, report) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class BabyJobTest {

    @Test
    public void babyFromFatherAndMotherPhotos() {
        MainActivity home = home();
        home.findViewById(R.id.babyGenerator).performClick();
        ActivityController<AiBabyInput> input = Robolectric.buildActivity(AiBabyInput.class, AppDriver.nextIntent(2000)).setup();
        pickDemoPhoto(input, R.id.addFath, R.id.demo1Rel);
        input.get().findViewById(R.id.generateBaby).performClick();
        assertEquals("Please Add Images", ShadowToast.getTextOfLatestToast()); // both parents needed
        assertNull(AppDriver.nextIntent(500));
        pickDemoPhoto(input, R.id.addMoth, R.id.demo2Rel);
        input.get().findViewById(R.id.femaleSel).performClick();
        input.get().findViewById(R.id.generateBaby).performClick();
        Intent toProcessing = AppDriver.nextIntent(2000);
        assertEquals(Processing.class.getName(), toProcessing.getComponent().getClassName());

        Result result = resultScreen(Robolectric.buildActivity(Processing.class, toProcessing).setup());
        String id = result.getIntent().getStringExtra("resultImageId");
        assertNotNull(id);
        assertEquals("baby", result.getIntent().getStringExtra("fromOption"));
        assertTrue(AppDriver.waitFor(() -> ((ImageView) result.findViewById(R.id.outputImage)).getDrawable() instanceof BitmapDrawable, 10000));
        // The server made the baby from both uploaded parts (motherImage and fatherImage: with either
        // missing or faceless it pushes a failure instead), for the chosen gender; the screen fetched it.
        assertTrue(AiServer.start().requests().stream().anyMatch(r -> r.startsWith("POST /baby/upload?") && r.contains("&gender=girl&")));
        assertTrue(AiServer.start().requests().contains("GET /baby/result/" + id));
    }

    @Test
    public void resultIsReportedUnwatermarkedByRewardedAdSavedAndShared() throws IOException {
        home();
        Result result = resultScreen(generate());
        assertTrue(AppDriver.waitFor(() -> result.findViewById(R.id.saveImage).isEnabled(), 15000));
        // Shared before any save: the result is saved and goes with the message.
        result.findViewById(R.id.share).performClick();
        Uri shared = AppDriver.nextIntent(1000).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] sharedPng = Files.readAllBytes(new File(Result.pathtoSave(), shared.getLastPathSegment()).toPath());
        assertNotNull(BitmapFactory.decodeByteArray(sharedPng, 0, sharedPng.length));

        result.findViewById(R.id.reportButton).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof Dialog_ReportResultImage && report.isShowing());
        report.findViewById(R.id.witeMail).performClick();
        Intent mail = AppDriver.nextIntent(1000);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        tap(result.findViewById(R.id.watermarkSwitch)); // no free way round the ad
        assertTrue(result.findViewById(R.id.watermark).isShown());
        RewardedAd ad = Splash.splashInstance.rewardedAdloaded;
        assertNotNull(ad);
        result.findViewById(R.id.watermarkClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watchAdandremove).performClick();
        AppDriver.advance(500);
        assertFalse(result.findViewById(R.id.watermark).isShown());
        assertNotSame(ad, Splash.splashInstance.rewardedAdloaded); // the ad was shown, another is loaded

        result.findViewById(R.id.saveImage).performClick();
        Intent toSave = AppDriver.nextIntent(10000);
        assertEquals(Save.class.getName(), toSave.getComponent().getClassName());
        File png = new File(toSave.getStringExtra("savedVideoPath"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AiBaby"), png.getParentFile());
        assertTrue(png.getName().endsWith(".png"));
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));

        Save save = AppDriver.start(Save.class, toSave);
        save.findViewById(R.id.shareSave).performClick();
        Intent chooser = AppDriver.nextIntent(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSharesImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT), png);
        for (int button : new int[]{R.id.whatsapp, R.id.instagram, R.id.facebook}) {
            save.findViewById(button).performClick();
            assertSharesImage(AppDriver.nextIntent(1000), png);
        }
        // The result screen's own share button shares the saved file too.
        result.findViewById(R.id.share).performClick();
        assertSharesImage(AppDriver.nextIntent(1000).getParcelableExtra(Intent.EXTRA_INTENT), png);
    }

    /**
     * A job whose push is lost gets its result by the poll after timeToWait (ApiSecondRequestTask →
     * imageLoaded), opened with its id, also when an earlier job's push came.
     */
    @Test
    public void resultArrivesByPollWhenItsPushIsLost() throws IOException {
        home();
        resultScreen(generate()); // the earlier job, brought by its push
        HttpServer front = lostPushFront();
        try {
            RemoteConfig.getOurRemote().setAiBabyFirst("http://127.0.0.1:" + front.getAddress().getPort() + "/baby/upload");
            RemoteConfig.getOurRemote().setTimeToWait("2");
            Result result = resultScreen(generate());
            String id = result.getIntent().getStringExtra("resultImageId");
            assertNotNull(id);
            assertEquals("baby", result.getIntent().getStringExtra("fromOption"));
            assertTrue(AppDriver.waitFor(() -> ((ImageView) result.findViewById(R.id.outputImage)).getDrawable() instanceof BitmapDrawable, 10000));
            assertTrue(AiServer.start().requests().contains("GET /baby/result/" + id));
        } finally {
            front.stop(0);
        }
    }

    /** An unreachable upload server gives no request id: after timeToWait the no-server dialog, whose Cancel leaves Processing. */
    @Test
    public void noServerDialogWhenTheServerCannotBeReached() throws IOException {
        home();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        RemoteConfig.getOurRemote().setAiBabyFirst("http://127.0.0.1:" + closedPort + "/baby/upload");
        RemoteConfig.getOurRemote().setTimeToWait("1");
        ActivityController<Processing> processing = generate();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_warning_dialog) != null, 60000));
        Dialog noServer = ShadowDialog.getLatestDialog();
        assertTrue(noServer.isShowing());
        noServer.findViewById(R.id.cancel_warning_dialog).performClick();
        assertTrue(processing.get().isFinishing());
        assertNull(AppDriver.nextIntent(3000));
    }

    /** A parent photo in which the AI server finds no face: its failure push ends Processing in the no-face dialog. */
    @Test
    public void uploadWithoutAFaceEndsInTheNoFaceDialog() {
        home();
        ActivityController<Processing> processing = generate(0);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_no_faces_in) != null, 60000));
        assertFalse(processing.get().isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_no_faces_in).performClick();
        assertTrue(processing.get().isFinishing());
        assertNull(AppDriver.nextIntent(3000));
    }

    /** Home after a user granted notifications and photos, with nothing started yet and a long poll wait. */
    private static MainActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        AppDriver.shareableStorage();
        MainActivity home = AppDriver.home();
        AppDriver.clearStarted();
        // The push comes well within the wait, as on a device (here looper time can run far ahead of
        // real time: Processing's ad carousel advances it), so the poll does not race it.
        RemoteConfig.getOurRemote().setTimeToWait("600");
        return home;
    }

    /** Taps a parent's add button, then a demo photo of the in-app gallery, which closes back to the input screen. */
    private static void pickDemoPhoto(ActivityController<AiBabyInput> input, int addButton, int demo) {
        input.get().findViewById(addButton).performClick();
        input.pause();
        Activity gallery = AppDriver.next(2000);
        assertTrue(String.valueOf(gallery), gallery instanceof InAppGalleryActivity);
        gallery.findViewById(demo).performClick();
        assertTrue(AppDriver.waitFor(gallery::isFinishing, 2000));
        input.resume();
    }

    /**
     * Processing as AiBabyInput starts it, with the parents' photos in the slots the in-app picker
     * fills (FaceBitmapSaver: CommonMethods' father/mother image and the Selected*Image prefs).
     */
    private static ActivityController<Processing> generate() {
        return generate(1);
    }

    private static ActivityController<Processing> generate(int motherFaces) {
        Application app = RuntimeEnvironment.getApplication();
        String father = AppDriver.photo("father.jpg", 1);
        String mother = AppDriver.photo("mother.jpg", motherFaces);
        CommonMethods.getInstance().setStoreFatherImage(father);
        SelectedFatherImage.saveSharePreferenceFile(app, father);
        CommonMethods.getInstance().setStoreMotherImage(mother);
        SelectedMotherImage.saveSharePreferenceFile(app, mother);
        CommonMethods.getInstance().setBabyGender("boy");
        return Robolectric.buildActivity(Processing.class, new Intent(app, Processing.class)
                .putExtra("fromFeature", "baby").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup();
    }

    /** Waits for the upload, the push or poll, and the result screen it opens; Processing, finished, ends as on Android. */
    private static Result resultScreen(ActivityController<Processing> processing) {
        Activity next = AppDriver.next(90000);
        assertTrue(String.valueOf(next), next instanceof Result);
        assertTrue(processing.get().isFinishing());
        processing.pause().stop().destroy();
        return (Result) next;
    }

    /** A finger's tap on the middle of the view. */
    private static void tap(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.advance(100);
    }

    private static void assertSharesImage(Intent share, File png) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/" + png.getName()));
    }

    /** A front for the AI server on a free loopback port whose pushes get lost: it forwards each upload for another device's token. */
    private static HttpServer lostPushFront() throws IOException {
        String base = AiServer.start().baseUrl();
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", ex -> {
            HttpURLConnection c = (HttpURLConnection) new URL(base + ex.getRequestURI()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
            c.setRequestProperty("fcmtoken", "another-device");
            try (OutputStream out = c.getOutputStream()) {
                ex.getRequestBody().transferTo(out);
            }
            byte[] body = c.getInputStream().readAllBytes();
            ex.sendResponseHeaders(c.getResponseCode(), body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        front.start();
        return front;
    }
}
