/*
 * Shows a five-star rating dialog and routes the choice: one to three stars open a prefilled
 * feedback email, four or five open the app's store listing. Each star's listener dismisses the
 * dialog, fills the stars up to the tapped one, records the count in static a and logs an
 * analytics event. When no app can handle the intent, the email and store helpers fall back to a
 * red Snackbar. getAppVersion supplies the version text used in the email subject and body.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;

public class Rating {
    /**
     * Star count of the most recent tap, from 1 to 5. It stays 0 until a star is tapped and keeps
     * its value across dialogs.
     */
    public static int a;
    /**
     * Version text that getAppVersion returns in every case; it is appended to the email subject
     * and body.
     */
    static String version = "93.0";

    /**
     * context should be an Activity, because showSnackbar, reachable from the email and store
     * paths, casts it to one.
     */
    public static void ratingDialog(Context context) {

        // A dialog on a finishing or destroyed Activity has no valid window and would fail on
        // show, so the method returns before logging or building anything.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        FirebaseLogEvents.incrementLaunchCount(context,"rating_dialog_showed");


        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.rating_dialog);

        // A transparent background lets the layout's own shape show. The window is full width,
        // wraps its height and uses the dialog's enter/exit animation style.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);
        }

        // Tapping outside dismisses the dialog without setting a or logging any star event.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView star_one = dialog.findViewById(R.id.one_star);
        ImageView star_two = dialog.findViewById(R.id.two_star);
        ImageView star_three = dialog.findViewById(R.id.three_star);
        ImageView star_four = dialog.findViewById(R.id.four_star);
        ImageView star_five = dialog.findViewById(R.id.five_star);
        dialog.show();


        // All five listeners follow one pattern: dismiss if showing, log rating_starN_clicked, set
        // stars 1..N full and the rest empty, store N in a, then act. For N = 1 to 3 the email
        // opens; for N = 4 or 5 the store page opens. Stars 1 and 2 log before acting, stars 3 to
        // 5 after.
        star_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                FirebaseLogEvents.incrementLaunchCount(context, "rating_star1_clicked");

                star_one.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_two.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_three.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_four.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_five.setImageDrawable(context.getDrawable(R.drawable.empty_star));

                a = 1;
                if (a == 1 || a == 2 || a == 3) {
                    openMail(context, retrieveDeviceDetails(context));
                    dialog.dismiss();
                }

            }
        });

        star_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                FirebaseLogEvents.incrementLaunchCount(context, "rating_star2_clicked");

                star_one.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_two.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_three.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_four.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_five.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                a = 2;
                if (a == 1 || a == 2 || a == 3) {
                    openMail(context, retrieveDeviceDetails(context));
                    dialog.dismiss();

                }

            }
        });

        star_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                star_one.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_two.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_three.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_four.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                star_five.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                a = 3;
                if (a == 1 || a == 2 || a == 3) {
                    openMail(context, retrieveDeviceDetails(context));
                    dialog.dismiss();
                }
                FirebaseLogEvents.incrementLaunchCount(context, "rating_star3_clicked");

            }
        });

        // a is set to 4 just before the test, so the store branch runs and the email path is never
        // taken for four or five stars.
        star_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                star_one.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_two.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_three.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_four.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_five.setImageDrawable(context.getDrawable(R.drawable.empty_star));
                a = 4;
                if (a == 4 || a == 5) {
                    ratingPlaystore(context);
                    dialog.dismiss();
                }
                FirebaseLogEvents.incrementLaunchCount(context, "rating_star4_clicked");

            }
        });

        star_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                star_one.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_two.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_three.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_four.setImageDrawable(context.getDrawable(R.drawable.full_star));
                star_five.setImageDrawable(context.getDrawable(R.drawable.full_star));
                a = 5;
                if (a == 4 || a == 5) {
                    ratingPlaystore(context);

                    dialog.dismiss();

                }
                FirebaseLogEvents.incrementLaunchCount(context, "rating_star5_clicked");

            }
        });

    }


    /**
     * Sends the feedback email through an ACTION_SEND intent pinned to the Gmail package. When
     * that app isn't installed, resolveActivity returns null and a Snackbar is shown instead; any
     * exception also ends in a Snackbar. The subject is the app name followed directly by the
     * version, for example the name then "93.0" with no separator.
     */
    private static void openMail(Context context, String details) {
        String appVersion = getAppVersion(context);
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@studio.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + appVersion);
            emailIntent.putExtra(Intent.EXTRA_TEXT, details);
            emailIntent.setPackage("com.google.android.gm");
            if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(emailIntent);
            } else {
                showSnackbar("Email client not installed.", context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showSnackbar("An error occurred while trying to send the email.", context);
        }

    }

    /**
     * Builds the email body: a greeting, a reply prompt, then a sign-off line ending "App Version:
     * 93.0".
     */
    public static String retrieveDeviceDetails(Context context) {
        return "Hello, \n\n" +
                " #### Please type a reply below ####\n\n\n\n" +
                "Thank you,\nApp Version: " + getAppVersion(context);
    }

    /**
     * Every path returns the static version field. The package lookup only decides whether a
     * NameNotFoundException stack trace is printed, and a null context skips the lookup.
     */
    public static String getAppVersion(Context context) {
        if (context == null) {
            return version;
        }
        try {
            context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return version;
        }
    }

    /**
     * A null context is only logged. Otherwise context must be an Activity, since it is cast to
     * find the content view that the short red Snackbar attaches to.
     */
    public static void showSnackbar(String message, Context context) {
        if (context == null) {
            Log.e("showSnackbar", "Context is null. Cannot show Snackbar.");
            return;
        }

        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content),message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        snackbar.show();
    }

    private static void ratingPlaystore(Context context) {
        String appPackageName = context.getPackageName();
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(webIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
                Rating.showSnackbar("Unable to open Play Store.", context);
            }
        }
    }

}
