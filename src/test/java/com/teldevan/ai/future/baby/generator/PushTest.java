/*
 * Drives Processing through pushes delivered straight to the app's messaging service and checks
 * where each one leads. Each case opens a fresh Processing screen and clears the record of started
 * screens. It then pushes a text and reads the intent the app starts next or the dialog it shows.
 * Finally it destroys Processing so the next case starts with none open. The failure cases push
 * each text twice, once with Processing open and once after it is gone, because the app answers
 * the same text differently in those two states.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.teldevan.ai.future.baby.generator.activites.FindAgeResult;
import com.teldevan.ai.future.baby.generator.activites.LookALikeResultScreen;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.customclasses.Dialog_NoFaceFoundServer;
import com.teldevan.ai.future.baby.generator.customclasses.ShowPremiumScreenCountManeger;
import com.teldevan.ai.future.baby.generator.notificationService.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The result pushes: each push text leads from the open Processing screen to its result screen with the
 * id after the last colon; the failure texts end Processing through the no-face dialog, or open Result flagged
 * inappropriate when Processing is not open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application, passed to the premium visit counter and to the broadcast
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachResultPushOpensItsScreenFromProcessing() {
        AppDriver.home();
        // {push text, screen, extra, its value, fromOption}
        String[][] rows = {
                {"The baby prediction is completed successfully: baby12", Result.class.getName(), "resultImageId", "baby12", "baby"},
                {"The age prediction is completed successfully: age3", Result.class.getName(), "resultImageId", "age3", "changeAge"},
                {"The age_pred prediction is completed successfully: 27", FindAgeResult.class.getName(), "ageDataFromAPi", "27", null},
                {"The fd is completed successfully: dance5", Result.class.getName(), "resultImageId", "dance5", "faceDance"},
                {"The celeb is completed successfully: lookalike8", LookALikeResultScreen.class.getName(), "value", "lookalike8", null},
                {"The image processing is completed successfully: swap4", Result.class.getName(), "resultImageId", "swap4", "faceSwap"},
        };
        for (String[] row : rows) {
            // Not a paywall turn: every 3rd result (goPremiumCountBeforeResult) goes to the paywall instead.
            ShowPremiumScreenCountManeger.setVisitCount(app, 1);
            ActivityController<Processing> processing = openProcessing();
            push(row[0]);
            // The expected ids show that only what follows the last colon is kept, without the
            // space after it: ": 27" becomes "27". Rows with null in fromOption expect that extra
            // to be absent.
            Intent next = AppDriver.nextIntent(10_000);
            assertNotNull(row[0], next);
            assertEquals(row[0], row[1], next.getComponent().getClassName());
            assertEquals(row[0], row[3], next.getStringExtra(row[2]));
            assertEquals(row[0], row[4], next.getStringExtra("fromOption"));
            // Processing finishes itself once it hands off to the result screen; its lifecycle is
            // then run down so the next row's Processing is the only one open.
            assertTrue(row[0], processing.get().isFinishing());
            processing.pause().stop().destroy();
        }
    }

    @Test
    public void failurePushesEndProcessingWithTheNoFaceDialogElseOpenResultFlagged() {
        AppDriver.home();
        // {push text, NotClear}
        String[][] rows = {
                {"The Image Contains Inappropriate Content", null},
                {"face is not clear in input image age", "true"},
                {"Face Not Found In The Input Image", "true"},
                {"The baby prediction is Failed", null},
        };
        for (String[] row : rows) {
            ActivityController<Processing> processing = openProcessing();
            // Kept so the wait below accepts only a dialog shown by this push, not one left over
            // from the previous row.
            Dialog before = ShadowDialog.getLatestDialog();
            push(row[0]);
            assertTrue(row[0], AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog().isShowing(), 10_000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof Dialog_NoFaceFoundServer);
            // The dialog alone does not end Processing; only its OK button does.
            assertFalse(processing.get().isFinishing());
            dialog.findViewById(R.id.ok_no_faces_in).performClick();
            assertTrue(row[0], processing.get().isFinishing());
            processing.pause().stop().destroy();

            // Processing is no longer open.
            push(row[0]);
            // With Processing destroyed, the same text opens Result instead, always flagged
            // Inappropriate; NotClear is "true" only for the unclear-face and face-not-found texts
            // and absent for the others.
            Intent next = AppDriver.nextIntent(10_000);
            assertNotNull(row[0], next);
            assertEquals(Result.class.getName(), next.getComponent().getClassName());
            assertEquals("true", next.getStringExtra("Inappropriate"));
            assertEquals(row[0], row[1], next.getStringExtra("NotClear"));
        }
    }

    @Test
    public void finishProcessingBroadcastClosesProcessing() {
        ActivityController<Processing> processing = openProcessing();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(Processing.ACTION_FINISH_PROCESSING));
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must run
        // before Processing sees the broadcast.
        AppDriver.advance(100);
        assertTrue(processing.get().isFinishing());
    }

    /** Processing open, waiting for its push (no request of its own: no feature given). */
    private ActivityController<Processing> openProcessing() {
        // setup() runs create, start and resume, so the screen is in the foreground when the push
        // arrives; clearing the record afterwards keeps anything it started from being read as the
        // push's result.
        ActivityController<Processing> processing =
                Robolectric.buildActivity(Processing.class, new Intent(app, Processing.class)).setup();
        AppDriver.clearStarted();
        return processing;
    }

    /** A push arrives as the Firebase Messaging stand-in delivers it: to the app's messaging service, on the main thread. */
    private static void push(String body) {
        // A fresh service for each push, created so its onCreate has run, with the handler called
        // directly on the calling thread; the title is fixed and only the body varies between
        // cases.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("AI Baby", body));
    }
}
