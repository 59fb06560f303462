/*
 * Turns push notification bodies about finished server jobs into screen changes. Each body is
 * queued, drained on one background thread and matched against fixed phrases to pick a per-feature
 * handler. Handlers take the trimmed text after the last colon as the result id, raise shared
 * counters, and after a RemoteConfig delay open either PremiumScreenCat or the feature's result
 * screen, usually finishing Processing and sending its local broadcast. The premium screen is
 * chosen when the persisted ShowPremiumScreenCountManeger count is a multiple of the configured
 * count, so each count must be raised before the delayed check reads it. State is shared through
 * the CommonMethods singleton, RemoteConfig, static listeners and the static Processing instance.
 */
package com.teldevan.ai.future.baby.generator.notificationService;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.FindAgeResult;
import com.teldevan.ai.future.baby.generator.activites.LookALikeResultScreen;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.customclasses.ArrayListPreferenceHandler;
import com.teldevan.ai.future.baby.generator.customclasses.Dialog_NoFaceFoundServer;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.ShowPremiumScreenCountManeger;
import com.teldevan.ai.future.baby.generator.customclasses.UserBabyFaceFreeTrialCountManeger;
import com.teldevan.ai.future.baby.generator.face.BgRemoveImageNotificationListener;
import com.teldevan.ai.future.baby.generator.face.FacePackResultActivity;
import com.teldevan.ai.future.baby.generator.face.PackCallback;
import com.teldevan.ai.future.baby.generator.methods.ApiRequestCallback;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Work reaches the UI only through main-looper Handler posts, Processing.runOnUiThread or
 * startActivity. Every intent started from this service carries FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when an activity is started from a non-activity context.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static BgRemoveImageNotificationListener bgRemoveImageNotificationListener;
    private static ApiRequestCallback callback;

    /**
     * Static, so the most recently registered PackCallback keeps receiving pack completions until
     * another one replaces it.
     */
    private static PackCallback packCallbackListner;

    public static void setImageUrlListener(BgRemoveImageNotificationListener listener) {
        bgRemoveImageNotificationListener = listener;
    }

    /**
     * Java picks between the two overloads by the argument's static type, so a PackCallback lands
     * here and a BgRemoveImageNotificationListener in the method above. The stored callback is
     * later given true and the raw message body for every packs notification.
     */
    public static void setImageUrlListener(@NonNull PackCallback listener) {
        packCallbackListner = listener;
    }

    /**
     * Only forwards to the base class; the token is neither stored nor sent anywhere from this
     * service.
     */
    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When isAppInForeground finds no foreground process belonging to this package, the
        // service requests its own stop right after creation.
        if (!isAppInForeground()) {
            stopSelf(); // Stop the service if the app is not in the foreground
        }
    }

    /**
     * Holds notification bodies between onMessageReceived and the drain task. Being a concurrent
     * queue, it can take additions on the delivery thread while the executor thread polls it.
     */
    private final ConcurrentLinkedQueue<String> notificationQueue = new ConcurrentLinkedQueue<>();
    /**
     * Has a single thread, so the drain task and every per-message task it submits run one at a
     * time, in the order they were submitted.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Only notification payloads that carry a body are handled. A data-only message is
        // ignored, and the notification-received flag is left untouched.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            String messageBody = remoteMessage.getNotification().getBody();
            notificationQueue.add(messageBody);
            // Each received message submits its own drain task. A later task may find that an
            // earlier one has already emptied the queue, in which case it exits without doing any
            // work.
            processQueue();
            if (CommonMethods.getInstance() != null) {
                // Set right after queuing, so the flag can read true before the message has
                // actually been handled on the executor. It is skipped when no CommonMethods
                // instance exists.
                CommonMethods.getInstance().setNotificationReceived(true);
            }
        }
        remoteMessage.getData();
    }


    private void processQueue() {
        executorService.submit(() -> {
            // Drains the queue completely. Each polled body is handed on to handleNotification
            // rather than handled inline here.
            while (!notificationQueue.isEmpty()) {
                String currentMessage = notificationQueue.poll();
                if (currentMessage != null) {
                    Log.d("message", "processQueue: " + currentMessage);
                    // handleNotification only submits another task to the same one-thread
                    // executor. The real handling of each message therefore starts after this loop
                    // ends, still in arrival order.
                    handleNotification(currentMessage, MyFirebaseMessagingService.this);
                }
            }
        });
    }

    private void handleNotification(String message, Context context) {
        Log.d("messgeFromFirebase", "handleNotification: " + message);
        // Matching strings and updating counters on the executor thread keeps that work off the
        // delivery thread. Screen work below is pushed to the main looper or to AsyncTask's
        // executor.
        executorService.submit(() -> {

            String[] parts = message.split(":"); // Using colon as the delimiter
            int andIndex = parts.length - 1; // Get the index of the last element
            parts[andIndex].trim();

            // The phrases are tested with contains in this order, and the first match wins. For
            // example, a body holding both the image-processing phrase and the image-packs phrase
            // takes the face-swap branch, not the packs branch.
            if (message.contains("The baby prediction is completed successfully")) {
                // The analytics count is logged before any gating, so it records every matching
                // message even when no screen opens afterwards.
                FirebaseLogEvents.incrementLaunchCount(context, "received_baby_success_notification");
                // The counts are raised before handleBabyProcessing schedules its work, so the
                // delayed gate check reads the new value.
                int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(this);
                visitCount += 1;
                UserBabyFaceFreeTrialCountManeger.setVisitCount(this, visitCount);

                int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(this);
                visitCountForPresmuim += 1;
                ShowPremiumScreenCountManeger.setVisitCount(this, visitCountForPresmuim);
                // handleBabyProcessing reads the premium count one second later. With a configured
                // premium count of 3, a count raised from 5 to 6 opens PremiumScreenCat, while a
                // count of 7 opens Result.
                handleBabyProcessing(message);

            } else if (message.contains("The age prediction is completed successfully")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_timeMachine_success_notification");

                // The trial counter is raised only when it is zero or more. A negative stored
                // value is left as it is, and nothing changes when the CommonMethods instance is
                // missing.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFindAgeTrials() >= 0) {
                    int counter = CommonMethods.getInstance().getFindAgeTrials();
                    counter = counter + 1;
                    CommonMethods.getInstance().setFindAgeTrials(counter);
                }

                // Called before the premium count is raised below. This still works because
                // handleAgeProcessing reads the count inside a post delayed by 1000 ms, and by
                // then this increment has normally run.
                handleAgeProcessing(message);

                int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(this);
                visitCountForPresmuim += 1;

                ShowPremiumScreenCountManeger.setVisitCount(this, visitCountForPresmuim);
            } else if (message.contains("The age_pred prediction is completed successfully")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_findyourage_success_notification");

                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFindAgeTrials() >= 0) {
                    int counter = CommonMethods.getInstance().getFindAgeTrials();
                    counter = counter + 1;
                    CommonMethods.getInstance().setFindAgeTrials(counter);
                }

                // handleAgePrediction raises the premium count itself, so unlike the change-age
                // branch above, this branch does not touch it.
                handleAgePrediction(message, context);

            } else if (message.contains("The fd is completed successfully")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_facedance_success_notification");


                // The counter update and the handler run on AsyncTask's executor instead of this
                // single thread. A later queued message is therefore not held up while face dance
                // navigates.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {

                        int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
                        visitCountForPresmuim += 1;
                        ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);

                        // The count must be raised before this call, because
                        // handleFaceDanceProcessing reads it immediately, with no delay, to decide
                        // between the premium screen and Result.
                        handleFaceDanceProcessing(message);
                    }
                });


            } else if (message.contains("The celeb is completed successfully")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_lookalike_success_notification");

                // Check if CommonMethods is available
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getLookALikeTrials() >= 0) {
                    // Retrieve lookALikeTrials counter
                    int counter = CommonMethods.getInstance().getLookALikeTrials();

                    // Increment the counter by 1 and set it back
                    counter = counter + 1;
                    CommonMethods.getInstance().setLookALikeTrials(counter);
                }

                // Unlike face dance, the premium count for look-alike is raised inside
                // handleCelebrityProcessing, and only when Processing is marked open.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleCelebrityProcessing(message, context);
                    }
                });


            }
            else if (message.contains("The image processing is completed successfully")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_faceswap_success_notification");

                // Only non-premium users are subject to the fcmInternalDelayToNavigateResultScreen
                // wait. Premium users either go to the packs handler or get an immediate post.
                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {

                    // With no RemoteConfig instance, nothing is posted, so no face-swap screen
                    // opens for a non-premium user.
                    if (RemoteConfig.getOurRemote() != null) {

                        // Both -1 and any value of zero or below lead to an immediate post on the
                        // main thread. Only a positive value delays it, converted from seconds, so
                        // 3 becomes 3000 ms.
                        if (RemoteConfig.getOurRemote().getFcmInternalDelayToNavigateResultScreen() != -1) {
                            if (RemoteConfig.getOurRemote().getFcmInternalDelayToNavigateResultScreen() > 0) {
                                int timeWaitToOpenResultScreenTimer = RemoteConfig.getOurRemote().getFcmInternalDelayToNavigateResultScreen() * 1000;
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    // The count is raised right after handleFacePrediction
                                    // returns. That method only posts its own work with a further
                                    // 1000 ms delay, so its premium check sees the raised count.
                                    handleFacePrediction(message);
                                    int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
                                    visitCountForPresmuim += 1;
                                    ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);
                                }, timeWaitToOpenResultScreenTimer);
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleFacePrediction(message);
                                        int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
                                        visitCountForPresmuim += 1;
                                        ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);
                                    }
                                });
                            }
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    handleFacePrediction(message);
                                    int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
                                    visitCountForPresmuim += 1;
                                    ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);
                                }
                            });
                        }
                    }

                } else {
                    // A premium user's message that also carries the packs phrase is routed to the
                    // packs handler from here. The packs branch further down never sees it,
                    // because this branch caught it first.
                    if (message.contains("The image packs processing is completed")) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                handleImagePacksProcessing(message);
                            }
                        });

                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                handleFacePrediction(message);
                                int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
                                visitCountForPresmuim += 1;
                                ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);
                            }
                        });
                    }
                }
            } else if (message.contains("The image packs processing is completed")) {
                // Reached only when the body lacks the image-processing phrase tested above.
                FirebaseLogEvents.incrementLaunchCount(context, "received_facepacks_success_notification");

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleImagePacksProcessing(message);
                    }
                });

            } else if (message.contains("The Image Contains Inappropriate Content")) {
                // All four error phrases end in handleInappropriate, which uses the phrase to
                // decide whether to add the NotClear extra.
                FirebaseLogEvents.incrementLaunchCount(context, "received_inappropriate_content_notification");

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleInappropriate(message);
                    }
                });

            } else if (message.contains("face is not clear in input image age")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_face_not_clear_notification");

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleInappropriate(message);
                    }
                });

            } else if (message.contains("Face Not Found In The Input Image")) {
                FirebaseLogEvents.incrementLaunchCount(context, "received_face_not_found_notification");

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleInappropriate(message);
                    }
                });


            } else if (message.contains("The baby prediction is Failed")) {
                // A failed baby prediction uses the same handler but gets no NotClear extra there,
                // because neither of the phrases it tests matches this message.
                FirebaseLogEvents.incrementLaunchCount(context, "baby_prediction_failed");

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleInappropriate(message);
                    }
                });
            }

        });
    }

    //handling result method

    private void handleInappropriate(String imgUrlStr) {
        // While Processing is marked open, the error is shown as a dialog over that screen. If the
        // flag is set but the static instance is null, nothing is shown and no screen opens.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
            if (Processing.processingInstace != null) {
                // The dialog's OK finishes Processing; it is built on the UI thread.
                Processing.processingInstace.runOnUiThread(() -> new Dialog_NoFaceFoundServer(Processing.processingInstace).show());
            }

        } else {
            // Otherwise Result is opened in a new task with Inappropriate set to "true". Both the
            // not-clear and not-found phrases add NotClear, so the baby-failure message reaches
            // Result with Inappropriate alone.
            Intent intent = new Intent(this, Result.class);
            intent.putExtra("Inappropriate", "true");
            if (imgUrlStr.contains("face is not clear in input image age")) {
                intent.putExtra("NotClear", "true");
            } else if (imgUrlStr.contains("Face Not Found In The Input Image")) {
                intent.putExtra("NotClear", "true");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
            startActivity(intent, options.toBundle());
        }
    }

    /**
     * Opens the face-dance result or the premium screen, but only while Processing is marked open;
     * otherwise the message has no effect here. The id is the trimmed last colon segment, so "The
     * fd is completed successfully: 42 " gives "42".
     */
    private void handleFaceDanceProcessing(String imgUrlStr) {

        String categoryName = "";
        String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter

        int andIndex = parts.length - 1;
        // split drops trailing empty strings, so a body ending in a colon yields the segment
        // before it; for example, "a:b:" gives "b".
        categoryName = parts[andIndex].trim();

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {


            int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(this);
            if (RemoteConfig.getOurRemote() != null) {
                // The premium gate needs a RemoteConfig instance and a positive
                // goPremiumCountBeforeResult. -1, zero or a negative value fall through to the
                // plain Result intent at the end of the method.
                if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1) {
                    if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {


                        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
                            if (visitCountForPresmuim >= 0) {
                                // Modulo against the configured count decides the screen. With a
                                // count of 4, visits 4, 8 and 12 open PremiumScreenCat and all
                                // others open Result. A count of 0 also passes, since 0 % 4 is 0.
                                if (visitCountForPresmuim % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {

                                    Intent resultIntent = new Intent(this, PremiumScreenCat.class);
                                    resultIntent.putExtra("Inappropriate", "false");
                                    resultIntent.putExtra("eventsAction","processing");
                                    resultIntent.putExtra("resultImageId", categoryName);
                                    resultIntent.putExtra("isFrom", "MsgServices");
                                    resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                                    resultIntent.putExtra("fromOption", "faceDance");
                                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                    // Screens are started only while the static Processing
                                    // instance exists. Processing is then finished, and the
                                    // broadcast below is sent even if nothing was started.
                                    if (Processing.processingInstace != null) {
                                        if (Processing.processingInstace instanceof Processing) {
                                            startActivity(resultIntent, options.toBundle());
                                        }
                                    }
                                    if (Processing.processingInstace != null) {
                                        Processing.processingInstace.finish();
                                    }

                                    // Reaches receivers registered with LocalBroadcastManager for
                                    // this action in this process. Every exit of this method that
                                    // ends the job sends it.
                                    Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                                    LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                                    Log.d("checkcount", "111");
                                    return;

                                }
                            }

                        }

                        // Paid users, and counts that are not a multiple, land here and get Result
                        // with isFrom set. The early return above keeps the two screens from both
                        // opening.
                        Intent resultIntent = new Intent(this, Result.class);
                        resultIntent.putExtra("Inappropriate", "false");
                        resultIntent.putExtra("resultImageId", categoryName);
                        resultIntent.putExtra("isFrom", "MsgServices");
                        resultIntent.putExtra("fromOption", "faceDance");
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                        if (Processing.processingInstace != null) {
                            if (Processing.processingInstace instanceof Processing) {
                                startActivity(resultIntent, options.toBundle());
                            }
                        }
                        if (Processing.processingInstace != null) {
                            Processing.processingInstace.finish();
                        }

                        Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                        Log.d("checkcount", "222");
                        return;
                    }
                }
            }

            // Fallback when RemoteConfig is missing or the premium count is not positive: there is
            // no premium check, and the user goes straight to Result.
            Intent resultIntent = new Intent(this, Result.class);
            resultIntent.putExtra("Inappropriate", "false");
            resultIntent.putExtra("isFrom", "MsgServices");
            resultIntent.putExtra("resultImageId", categoryName);
            resultIntent.putExtra("fromOption", "faceDance");
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
            if (Processing.processingInstace != null) {
                if (Processing.processingInstace instanceof Processing) {
                    startActivity(resultIntent, options.toBundle());
                }
            }
            if (Processing.processingInstace != null) {
                Processing.processingInstace.finish();
            }
            Log.d("checkcount", "333");

            Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        }

    }

    /**
     * Sends the look-alike id to UPDATE_LOOK listeners at once. After delayforlookalike seconds it
     * then opens the premium screen or LookALikeResultScreen and finishes Processing. Everything
     * except the closing broadcast requires Processing to be marked open when this method is
     * called.
     */
    private void handleCelebrityProcessing(String imgUrlStr, Context context) {


        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
            String categoryName = "";
            String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter
            int andIndex = parts.length - 1;
            categoryName = parts[andIndex].trim();
            Intent intent = new Intent("com.teldevan.ai.future.baby.generator.UPDATE_LOOK");
            intent.putExtra("value", categoryName);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

            // Raised here, before the post, so the delayed check inside the runnable sees the new
            // value for this message.
            int visitCountForPresmuimforlookalike = ShowPremiumScreenCountManeger.getVisitCount(context);
            visitCountForPresmuimforlookalike += 1;
            ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuimforlookalike);

            if (RemoteConfig.getOurRemote() != null) {
                // Navigation happens only for a positive delay. With -1, zero, a negative delay or
                // no RemoteConfig, the UPDATE_LOOK broadcast and the final Processing broadcast
                // are the only effects.
                if (RemoteConfig.getOurRemote().getDelayforlookalike() != -1) {
                    if (RemoteConfig.getOurRemote().getDelayforlookalike() > 0) {
                        // A lambda can only capture effectively final locals. categoryName is
                        // assigned twice, so this copy is needed.
                        String finalCategoryName = categoryName;

                        // Converts seconds to milliseconds, so 4 becomes 4000.
                        int timeWaitToOpenResultScreenTimer = RemoteConfig.getOurRemote().getDelayforlookalike() * 1000;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {


                            int visitesCountPremium = ShowPremiumScreenCountManeger.getVisitCount(this);

                            // RemoteConfig and CommonMethods are checked again because the
                            // runnable reads them seconds later on the main thread, not at
                            // scheduling time.
                            if (RemoteConfig.getOurRemote() != null
                                    && RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1
                                    && RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {

                                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()
                                        && visitesCountPremium >= 0
                                        && visitesCountPremium % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {

                                    // Look-alike passes the id as "value" together with
                                    // fromFeature, unlike the face-swap, baby and face-dance
                                    // paths, which use resultImageId.
                                    Intent resultIntent = new Intent(context, PremiumScreenCat.class);
                                    resultIntent.putExtra("value", finalCategoryName);
                                    resultIntent.putExtra("eventsAction","processing");
                                    resultIntent.putExtra("fromFeature","LookALike");
                                    resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                    if (Processing.processingInstace != null) {
                                        if (Processing.processingInstace instanceof Processing) {
                                            startActivity(resultIntent, options.toBundle());
                                        }
                                    }

                                    Log.d("requestSend", "sentData: 2 :" + finalCategoryName);
                                } else {
                                    Intent intent11 = new Intent(context, LookALikeResultScreen.class);
                                    intent11.putExtra("value", finalCategoryName);
                                    intent11.putExtra("fromFeature","LookALike");
                                    intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                    if (Processing.processingInstace != null) {
                                        if (Processing.processingInstace instanceof Processing) {
                                            startActivity(intent11, options.toBundle());
                                        }
                                    }
                                    Log.d("requestSend", "sentData: 1 :" + finalCategoryName);

                                }

                            } else {
                                Intent intent11 = new Intent(context, LookALikeResultScreen.class);
                                intent11.putExtra("value", finalCategoryName);
                                intent11.putExtra("fromFeature","LookALike");
                                intent11.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                                intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                if (Processing.processingInstace != null) {
                                    if (Processing.processingInstace instanceof Processing) {
                                        startActivity(intent11, options.toBundle());
                                    }
                                }
                                Log.d("requestSend", "sentData: 3 :" + finalCategoryName);
                            }

                            // Processing is finished after whichever of the three screens was
                            // started.
                            if (Processing.processingInstace != null) {
                                Processing.processingInstace.finish();
                            }
                        }, timeWaitToOpenResultScreenTimer);


                    }
                }
            }
        }

        // Sent in every case, including when Processing was not open and nothing else happened.
        Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }

    /**
     * Handles face-pack completions. It notifies the registered PackCallback first. Then, only
     * while the face processing screen is open and fcmInternalDelayToNavigatePackResultScreen is
     * positive, it builds the result address list and, before a purchase call, saves and pads it
     * and opens FacePackResultActivity.
     */
    private void handleImagePacksProcessing(String imgUrlStr) {
        if (packCallbackListner != null) {
            Log.d("FacePackBottomProcessing", "set true value");
            // Runs on the AsyncTask thread with the raw message body. The listener is called even
            // when no screen change follows.
            packCallbackListner.onResponse(true, imgUrlStr);
        } else {
            Log.d("FacePackBottomProcessing", "packCallbackListner is null ");
        }

        RemoteConfig ourRemote = RemoteConfig.getOurRemote();
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isFaceProcessesingActivityOpened()) {

            if (ourRemote != null) {
                if (ourRemote.getFcmInternalDelayToNavigatePackResultScreen() != -1) {
                    if (ourRemote.getFcmInternalDelayToNavigatePackResultScreen() > 0) {


                        //Process Remaining Data in New Format where result screen data includes id + base url
                        if (ourRemote != null) {
                            // Result names become full addresses by prefixing faceSwapTokenUrl.
                            // Without that base value, no list is built and nothing is stored.
                            if (ourRemote.getFaceSwapTokenUrl() != null) {

                                // The service object is the lock, so two pack messages handled on
                                // different threads cannot interleave the clear and the save of
                                // the stored list.
                                synchronized (this) {
                                    ArrayList<String> packList = new ArrayList<>();
                                    ArrayList<String> beforePurchasePackList = new ArrayList<>();
                                    // Takes the text between the first "[" and the first "]",
                                    // drops single quotes and splits on comma-space. For example,
                                    // "done ['a.jpg', 'b.jpg']" gives a.jpg and b.jpg.
                                    String imageResultStr = imgUrlStr.substring(imgUrlStr.indexOf("[") + 1, imgUrlStr.indexOf("]")).replace("'", "");
                                    String[] imgUrlArr = imageResultStr.split(", ");

                                    for (String imgUrl : imgUrlArr) {
                                        // Both lists get the same prefixed entries. Only packList
                                        // is padded later, so beforePurchasePackList keeps just
                                        // the real results.
                                        packList.add(ourRemote.getFaceSwapTokenUrl() + imgUrl);
                                        beforePurchasePackList.add(ourRemote.getFaceSwapTokenUrl() + imgUrl);
                                    }

                                    Log.d("imageList", "before adding the data FCM  : " + packList.size());

                                    if (CommonMethods.getInstance() != null) {
                                        // The list is persisted only while afterPurchaseMadeCall
                                        // is false. The stored list is cleared first, so
                                        // afterwards it holds exactly these results.
                                        if (!CommonMethods.getInstance().afterPurchaseMadeCall()) {
                                            Log.d("imageList", "before added data  : " + beforePurchasePackList);
                                            ArrayListPreferenceHandler arrayListPrefHandler = new ArrayListPreferenceHandler(MyFirebaseMessagingService.this);
                                            arrayListPrefHandler.clearStringArrayList();
                                            // Save an ArrayList to SharedPreferences
                                            arrayListPrefHandler.saveStringArrayList(beforePurchasePackList);

                                            CommonMethods.getInstance().setFacePackResultArraylistBeforePurchase(beforePurchasePackList);
                                        }
                                    }

                                    if (CommonMethods.getInstance() != null) {
                                        if (!CommonMethods.getInstance().afterPurchaseMadeCall()) {
                                            Log.d("imageList", "after paid also block executing");

                                            String[] getPlaceHolderImages = getPlaceholderImages();
                                            List<String> imageList = new ArrayList<>(Arrays.asList(getPlaceHolderImages));
                                            Collections.shuffle(imageList);
                                            // toArray writes the shuffled order back into the same
                                            // array, because that array is large enough to hold
                                            // every element.
                                            imageList.toArray(getPlaceHolderImages);

                                            // fill up to the total item count with shuffled placeholder images
                                            int finalCount = Math.min(getPackImageTotalCount() - packList.size(), getPlaceHolderImages.length);

                                            for (int i = 0; i < finalCount; i++) {
                                                packList.add(getPlaceHolderImages[i]);
                                                Log.d("finalData", "afterAdded : " + packList.size());
                                            }
                                            Log.d("finalData", "finalCount : " + packList.size());

                                            if (CommonMethods.getInstance() != null) {
                                                CommonMethods.getInstance().setFacePackResultArraylist(packList);
                                            }

                                            // Opened one second later on the main thread. With
                                            // CLEAR_TOP, activities above an existing
                                            // FacePackResultActivity in its task are cleared
                                            // instead of another copy being stacked.
                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                Intent resultIntent = new Intent(MyFirebaseMessagingService.this, FacePackResultActivity.class);

                                                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                ActivityOptions options = ActivityOptions.makeCustomAnimation(MyFirebaseMessagingService.this, R.anim.slide_in_right, R.anim.slide_out_left);
                                                startActivity(resultIntent, options.toBundle());
                                            }, (1000));
                                        }
                                    }

                                    if (CommonMethods.getInstance() != null) {
                                        // Stored for every user. After a purchase call, the
                                        // singleton therefore gets the unpadded result list
                                        // without any screen being opened here.
                                        CommonMethods.getInstance().setFacePackResultArraylist(packList);
                                    }

                                }
                                Log.d("imageList", "1    time to wait time for face packs : " + (ourRemote.getFcmInternalDelayToNavigatePackResultScreen() * 1000));
                            }

                        }

                        int timeWaitToOpenResultScreenTimer = ourRemote.getFcmInternalDelayToNavigatePackResultScreen() * 1000;
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        }, timeWaitToOpenResultScreenTimer);
                    }
                }


            }


        }
    }

    /**
     * The pack's total item count is kept as a string in CommonMethods and parsed here; a
     * non-numeric string makes Integer.parseInt throw. When the singleton or the value is missing,
     * 14 is used.
     */
    private int getPackImageTotalCount() {
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getTotalPackItemCount() != null) {
            return Integer.parseInt(CommonMethods.getInstance().getTotalPackItemCount());
        } else {
            return 14;
        }
    }

    /**
     * Returns the same 14 placeholder names whenever any gender is set, and an empty array
     * otherwise, which turns off padding in the packs handler.
     */
    private String[] getPlaceholderImages() {
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getSelectedGender() != null) {
            if (CommonMethods.getInstance().getSelectedGender().equals("Male")) {
                return new String[]{
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                };
            } else {
                return new String[]{
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                        "blur_dummy",
                };
            }
        } else {
            return new String[0];
        }
    }

    /**
     * Face-swap result: one second after the call, and only if Processing was open at call time,
     * it picks PremiumScreenCat or Result from the premium count. Without RemoteConfig, or with a
     * premium count that is not positive, the posted work opens nothing.
     */
    private void handleFacePrediction(String imgUrlStr) {
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                String categoryName = "";
                String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter
                int andIndex = parts.length - 1;
                categoryName = parts[andIndex].trim();

                // Initialize visit count
                int visitCount = 0;
                // Retrieve visit count
                visitCount = ShowPremiumScreenCountManeger.getVisitCount(this);

                if (RemoteConfig.getOurRemote() != null) {
                    if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1) {
                        if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {


                            if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
                                if (visitCount >= 0) {
                                    // With a premium count of 2, counts 2 and 4 open
                                    // PremiumScreenCat, while 3 opens Result.
                                    if (visitCount % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {

                                        Log.d("newPremiumFLow", "navigateResultForCustomFaceAndFaceSwap: 2");


                                        Intent resultIntent = new Intent(this, PremiumScreenCat.class);
                                        resultIntent.putExtra("Inappropriate", "false");
                                        resultIntent.putExtra("eventsAction","processing");
                                        resultIntent.putExtra("isFrom", "MsgServices");
                                        resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                                        resultIntent.putExtra("resultImageId", categoryName);
                                        resultIntent.putExtra("fromOption", "faceSwap");
                                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                        if (Processing.processingInstace != null) {
                                            if (Processing.processingInstace instanceof Processing) {
                                                startActivity(resultIntent, options.toBundle());
                                            }
                                        }
                                        if (Processing.processingInstace != null) {
                                            Processing.processingInstace.finish();
                                        }

                                        Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                                        return;

                                    }
                                }
                            }

                            // Paid users and counts that are not a multiple get Result. The return
                            // above keeps the two screens from both opening.
                            Intent resultIntent = new Intent(this, Result.class);
                            resultIntent.putExtra("Inappropriate", "false");
                            resultIntent.putExtra("resultImageId", categoryName);
                            resultIntent.putExtra("fromOption", "faceSwap");
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                            if (Processing.processingInstace != null) {
                                if (Processing.processingInstace instanceof Processing) {
                                    startActivity(resultIntent, options.toBundle());
                                }
                            }
                            if (Processing.processingInstace != null) {
                                Processing.processingInstace.finish();
                            }

                            Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                        }
                    }
                }

                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
                    if (visitCount >= 0) {
                        int i = visitCount % 2;
                    }
                }
            }, 1000);
        }
    }

    /**
     * Find-your-age result: raises the premium count immediately, then after findYourAgeDelay
     * seconds, and only when that delay is positive, opens PremiumScreenCat or FindAgeResult with
     * the age text. Unlike the other handlers, Processing is checked when the post runs, not when
     * it is scheduled.
     */
    private void handleAgePrediction(String imgUrlStr, Context context) {

        String categoryName = "";
        String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter
        int andIndex = parts.length - 1;
        categoryName = parts[andIndex].trim();

        int visitCountForPresmuim = ShowPremiumScreenCountManeger.getVisitCount(context);
        visitCountForPresmuim += 1;
        ShowPremiumScreenCountManeger.setVisitCount(context, visitCountForPresmuim);

        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getFindYourAgeDelay() != -1) {
                if (RemoteConfig.getOurRemote().getFindYourAgeDelay() > 0) {

                    String finalCategoryName = categoryName;
                    int timeWaitToOpenResultScreenTimer = RemoteConfig.getOurRemote().getFindYourAgeDelay() * 1000;
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Because the check happens late, nothing opens and Processing is not
                        // finished if it was closed during the delay.
                        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
                            int visitCountForPresmuim1 = ShowPremiumScreenCountManeger.getVisitCount(context);

                            if (RemoteConfig.getOurRemote() != null
                                    && RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1
                                    && RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {

                                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()
                                        && visitCountForPresmuim1 >= 0
                                        && visitCountForPresmuim1 % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {


                                    Log.d("DateOfBirthResult", "Received 1: " + finalCategoryName);


                                    Intent resultIntent = new Intent(context, PremiumScreenCat.class);
                                    // The age text travels as ageDataFromAPi on both the premium
                                    // and the result intents.
                                    resultIntent.putExtra("fromFeature", "FindAagFeat");
                                    resultIntent.putExtra("eventsAction","processing");

                                    resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");

                                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    resultIntent.putExtra("ageDataFromAPi", finalCategoryName);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                    if (Processing.processingInstace != null) {
                                        if (Processing.processingInstace instanceof Processing) {
                                            startActivity(resultIntent, options.toBundle());
                                        }
                                    }


                                    Log.d("requestSend", "sentData: q11");

                                } else {

                                    Log.d("DateOfBirthResult", "Received 2: " + finalCategoryName);

                                    Intent intent11 = new Intent(context, FindAgeResult.class);
                                    intent11.putExtra("ageDataFromAPi", finalCategoryName);

                                    intent11.putExtra("fromFeature", "FindAagFeat");

                                    intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                    if (Processing.processingInstace != null) {
                                        if (Processing.processingInstace instanceof Processing) {
                                            startActivity(intent11, options.toBundle());
                                        }
                                    }
                                    Log.d("requestSend", "sentData: q11");


                                }

                            } else {

                                Log.d("DateOfBirthResult", "Received 3: " + finalCategoryName);

                                Intent intent11 = new Intent(context, FindAgeResult.class);
                                intent11.putExtra("fromFeature", "FindAagFeat");
                                intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent11.putExtra("ageDataFromAPi", finalCategoryName);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                if (Processing.processingInstace != null) {
                                    if (Processing.processingInstace instanceof Processing) {
                                        startActivity(intent11, options.toBundle());
                                    }
                                }
                                Log.d("requestSend", "sentData: q11");

                            }

                            // Finished after either screen in this runnable. The find-your-age
                            // path sends no Processing broadcast.
                            if (Processing.processingInstace != null) {
                                Processing.processingInstace.finish();
                            }
                        }
                    }, timeWaitToOpenResultScreenTimer);
                }
            }
        }
    }


    /**
     * Baby result: while Processing is open, it waits one second on the main thread and then opens
     * PremiumScreenCat or Result with fromOption "baby". A RemoteConfig instance with a positive
     * premium count is required; otherwise the posted work opens nothing.
     */
    private void handleBabyProcessing(String imgUrlStr) {
            if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    String categoryName = "";
                    String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter
                    int andIndex = parts.length - 1;
                    categoryName = parts[andIndex].trim();


                    // Initialize visit count
                    int visitCount = 0;
                    // Retrieve visit count
                    visitCount = ShowPremiumScreenCountManeger.getVisitCount(this);

                    if (RemoteConfig.getOurRemote() != null) {
                        if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1) {
                            if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {


                                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
                                    if (visitCount >= 0) {
                                        // With a premium count of 5, a count of 10 opens
                                        // PremiumScreenCat and a count of 11 opens Result.
                                        if (visitCount % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {


                                            Intent resultIntent = new Intent(this, PremiumScreenCat.class);
                                            resultIntent.putExtra("Inappropriate", "false");
                                            resultIntent.putExtra("eventsAction","processing");
                                            resultIntent.putExtra("isFrom", "MsgServices");
                                            resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                                            resultIntent.putExtra("resultImageId", categoryName);
                                            resultIntent.putExtra("fromOption", "baby");
                                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                            if (Processing.processingInstace != null) {
                                                if (Processing.processingInstace instanceof Processing) {
                                                    startActivity(resultIntent, options.toBundle());
                                                }
                                            }
                                            if (Processing.processingInstace != null) {
                                                Processing.processingInstace.finish();
                                            }

                                            Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                                            return;

                                        }
                                    }

                                }

                                // Paid users and counts that are not a multiple get Result.
                                // Processing is then finished and the broadcast sent, just as on
                                // the premium path.
                                Intent resultIntent = new Intent(this, Result.class);
                                resultIntent.putExtra("Inappropriate", "false");
                                resultIntent.putExtra("resultImageId", categoryName);
                                resultIntent.putExtra("fromOption", "baby");
                                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                                if (Processing.processingInstace != null) {
                                    if (Processing.processingInstace instanceof Processing) {
                                        startActivity(resultIntent, options.toBundle());
                                    }
                                }
                                if (Processing.processingInstace != null) {
                                    Processing.processingInstace.finish();
                                }

                                Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                            }
                        }
                    }
                }, 1000);
            }
    }

    /**
     * Change-age result, with the same one-second shape as the baby handler and fromOption
     * "changeAge". Here the Result intent also carries enablePremiumFlowAndChooseAction.
     */
    private void handleAgeProcessing(String imgUrlStr) {

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isProcessesingActivityOpened()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {


                String categoryName = "";
                String[] parts = imgUrlStr.split(":"); // Using colon as the delimiter
                int andIndex = parts.length - 1;
                categoryName = parts[andIndex].trim();


                int visitCount = 0;
                visitCount = ShowPremiumScreenCountManeger.getVisitCount(this);


                if (RemoteConfig.getOurRemote() != null) {
                    if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1) {
                        if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {


                            if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
                                if (visitCount >= 0) {
                                    if (visitCount % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {


                                        Intent resultIntent = new Intent(this, PremiumScreenCat.class);
                                        resultIntent.putExtra("Inappropriate", "false");
                                        resultIntent.putExtra("eventsAction","processing");
                                        resultIntent.putExtra("isFrom", "MsgServices");
                                        resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                                        resultIntent.putExtra("resultImageId", categoryName)
                                        ;
                                        resultIntent.putExtra("fromOption", "changeAge");
                                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);

                                        Log.d("checkCOunt", "1: ");

                                        if (Processing.processingInstace != null) {
                                            if (Processing.processingInstace instanceof Processing) {
                                                startActivity(resultIntent, options.toBundle());
                                            }
                                        }
                                        if (Processing.processingInstace != null) {
                                            Processing.processingInstace.finish();
                                        }

                                        Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                                        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                                        return;

                                    }
                                }

                            }

                            Intent resultIntent = new Intent(this, Result.class);
                            resultIntent.putExtra("Inappropriate", "false");
                            resultIntent.putExtra("resultImageId", categoryName);
                            resultIntent.putExtra("fromOption", "changeAge");
                            resultIntent.putExtra("enablePremiumFlowAndChooseAction", "MsgServices");
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Log.d("checkCOunt", "2: ");
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
                            if (Processing.processingInstace != null) {
                                if (Processing.processingInstace instanceof Processing) {
                                    startActivity(resultIntent, options.toBundle());
                                }
                            }
                            if (Processing.processingInstace != null) {
                                Processing.processingInstace.finish();
                            }

                            Intent broadcastIntent = new Intent("com.teldevan.ai.future.baby.generator.activites.Processing");
                            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Finds the first process reported at foreground importance and answers whether its name
     * equals this package. A null list, or a list with no foreground process, gives false.
     */
    private boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Returns on the first foreground entry, so a later foreground entry for this
                // package would not be examined.
                return processInfo.processName.equals(getPackageName());
            }
        }
        return false;
    }
}
