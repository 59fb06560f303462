/*
 * Posts a reminder notification each time this receiver gets a broadcast, unless a stored flag
 * says to skip one. onReceive reads the STARTSERVICE flag. When the flag is set, it draws a random
 * localized title and the image at the same index, fills a collapsed and an expanded custom layout
 * with them, and posts the notification under the static id num with a tap action that opens
 * Splash. When the flag is false, nothing is posted and the flag is set back to true, so only that
 * one broadcast is skipped.
 */
package com.teldevan.ai.future.baby.generator.notificationService;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class AboutAppReminderBroadcast extends BroadcastReceiver {
    public static int number = (int) System.currentTimeMillis();
    public static int NOTIFICATION_ID = 0;
    /**
     * Computed once when the class loads by truncating the epoch milliseconds to an int, so it can
     * be negative. Every notification posted in the same process uses this id, so each one
     * replaces the previous one instead of stacking.
     */
    public static int num = (int) System.currentTimeMillis();
    /**
     * Overwritten on each loop pass with a tag for the drawn title index, so after onReceive it
     * holds the tag of the last draw.
     */
    public static String NOTIFICATION_NAME = "";

    public static String FROMNOTIFICATION = "NOTIFICATON";
    /**
     * Loop counter for the five random draws; its value only matters while onReceive runs.
     */
    private int counter;
    /**
     * Title text from the last loop pass; both layouts read it afterwards.
     */
    private String shuffle;
    /**
     * Drawable resource id of the image paired with that title; it is used for the expanded view's
     * image and for the large icon.
     */
    int randomImages;
    private Context mContex;
    private SharedPreferences sharedPreferences;

    private Context localizedContext;


    @Override
    public void onReceive(Context context, Intent intent) {

        String channelID = "My Notification";

        // A missing key counts as true, so a notification is posted when the flag has never been
        // written.
        SharedPreferences preferences = context.getSharedPreferences("Nature_Notifications_Cal_check", Context.MODE_PRIVATE);
        if (preferences.getBoolean("STARTSERVICE", true)) {

            //Notification Code
            Context localizedContext = LocaleHelper.onAttach(context);
            // The five titles are resolved through the context returned by LocaleHelper.onAttach
            // rather than through the raw receiver context.
            String[] notificationTitles = {
                    localizedContext.getString(R.string.curious_about_your_future_baby_click_to_see),
                    localizedContext.getString(R.string.it_s_a_girl_check_out_your_future_baby_now),
                    localizedContext.getString(R.string.generate_your_future_baby_with_ai_tap_to_see),
                    localizedContext.getString(R.string.see_your_future_baby_with_ai_click_to_see),
                    localizedContext.getString(R.string.explore_facial_expressions_of_your_future_baby_tap_here)
            };

            // Kept in step with notificationTitles: the image at position i goes with the title at
            // position i.
            Integer[] notificationImages = {
                    R.drawable.notification_image_1,
                    R.drawable.notification_image_2,
                    R.drawable.notification_image_3,
                    R.drawable.notification_image_4,
                    R.drawable.notification_image_5
            };


            System.out.println(Arrays.toString(notificationTitles));
            List<String> listTitle = Arrays.asList(notificationTitles);
            List<Integer> listImages = Arrays.asList(notificationImages);
            int sizeT = listTitle.size();
            int sizeA = listImages.size();
            System.out.println("Shuffled array...");

            // Draws five times, but each pass overwrites the previous result, so only the fifth
            // draw reaches the notification.
            for (counter = 0; counter < 5; counter ++){
                // Gives an index in [0, sizeT), which is 0 to 4 with five titles.
                int randomt = new Random().nextInt(sizeT);
                int randomImage = new Random().nextInt(sizeA);

                // Each matched case replaces the separate image draw with the title index, which
                // pairs the title with its image. For example, randomt = 2 selects the third title
                // and notification_image_3 and sets NOTIFICATION_NAME to NOTIFY_COMIC.
                switch (randomt){
                    case 0: NOTIFICATION_NAME = "NOTIFY_ILLUST";System.out.println(listImages);System.out.println(NOTIFICATION_NAME);randomImage = randomt;break;
                    case 1: NOTIFICATION_NAME = "NOTIFY_3DCART";System.out.println(listImages);System.out.println(NOTIFICATION_NAME);randomImage = randomt;break;
                    case 2: NOTIFICATION_NAME = "NOTIFY_COMIC"; System.out.println(listImages);System.out.println(NOTIFICATION_NAME);randomImage = randomt;break;
                    case 3: NOTIFICATION_NAME = "NOTIFY_ARCANE";System.out.println(listImages);System.out.println(NOTIFICATION_NAME);randomImage = randomt; break;
                    case 4: NOTIFICATION_NAME = "NOTIFY_PIXER";System.out.println(listImages);System.out.println(NOTIFICATION_NAME);randomImage = randomt;break;
                    case 5: NOTIFICATION_NAME = "NOTIFY_CARICATURE";System.out.println(listImages);System.out.println(randomt);System.out.println(NOTIFICATION_NAME); System.out.println("rd");randomImage = randomt; break;
                    case 6: NOTIFICATION_NAME = "NOTIFY_CARICATURE";System.out.println(listImages);System.out.println(randomt);System.out.println(NOTIFICATION_NAME);System.out.println("dr");randomImage = randomt; break;
                    case 7: NOTIFICATION_NAME = "NOTIFY_CARICATURE";System.out.println(listImages);System.out.println(randomt);System.out.println(NOTIFICATION_NAME);System.out.println("rr");randomImage = randomt; break;

                }
                shuffle = (String) listTitle.get(randomt);
                System.out.println(shuffle);

                // randomImage equals randomt here, so it stays within 0..4 and the lookup matches
                // the chosen title.
                randomImages = (int) listImages.get(randomImage);
            }

            Intent intents = new Intent(context, Splash.class);

            // Extra carried into the launched Splash activity.
            intents.putExtra("Notification", "NotificationDetails");

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts and
            // refreshes its extras. FLAG_IMMUTABLE is required when targeting Android 12 and
            // later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The collapsed layout shows the title and a localized click-to-open label; the
            // expanded layout below also shows the paired image.
            RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_collapse);

            collapsedView.setTextViewText(R.id.n_date_txt, shuffle);
            collapsedView.setTextViewText(R.id.click_to_open,
                    localizedContext.getString(R.string.click_to_open));

            RemoteViews expandedView = new RemoteViews(context.getPackageName(),
                    R.layout.full_notification);
            expandedView.setTextViewText(R.id.disscription, shuffle);
            expandedView.setTextViewText(R.id.click_to_open,
                    localizedContext.getString(R.string.click_to_open));
            expandedView.setImageViewResource(R.id.notify_image, randomImages);

            // On Android 8.0 and later, the notification is shown only if a channel with this id
            // has already been created.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID);

            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCustomContentView(collapsedView);
            builder.setCustomBigContentView(expandedView);
            builder.setCustomBigContentView(expandedView);
            builder.setCustomContentView(collapsedView);
            builder.setColor(context.getResources().getColor(R.color.white));
            builder.setSmallIcon(R.drawable.icon);
            // Decodes the same drawable into a Bitmap, so the large icon matches the expanded
            // image.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), randomImages));
            // Removes the notification when the user taps it.
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);

            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
            // Posting with the fixed id num replaces any earlier reminder still on screen.
            managerCompat.notify(num, builder.build());

        }else{
            preferences = context.getSharedPreferences("Nature_Notifications_Cal_check", Context.MODE_PRIVATE);
            // Re-arms the flag so the next broadcast posts again; apply writes to disk
            // asynchronously.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("STARTSERVICE", true);
            editor.apply();
        }

    }

}
