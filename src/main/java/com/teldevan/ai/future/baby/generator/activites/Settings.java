/*
 * Runs the settings screen, where each row logs an analytics event through
 * FirebaseLogEvents.incrementLaunchCount and then opens another screen, shares the app, composes a
 * support email, shows the rating dialog or shows the ad-consent privacy form. Whether the ad
 * privacy row is visible depends on the RemoteConfig values read in onCreate. Each time the screen
 * resumes, a delayed check restarts the app through CommonMethods if the remote configuration or
 * its needed values are missing. attachBaseContext wraps the context with Localize, so the
 * activity's resources are resolved through the context that Localize returns.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.Localize;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.Rating;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

public class Settings extends AppCompatActivity {
    ImageView backSettings;
    RelativeLayout language, shareApp, support, rateUs, creations, terms, privacy;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while the superclass dispatches a touch is caught and printed, and
        // the event is reported as not consumed (false), so it does not propagate out of the
        // activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Records the screen view; every click handler below records its own event name the same
        // way before it acts.
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_settings");
        backSettings = findViewById(R.id.backSettings);
        TextView versionName = findViewById(R.id.versionName);
        // The version label is a fixed string, not the value that Rating.getAppVersion supplies to
        // the support email in openMail.
        versionName.setText("93.0");
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        RelativeLayout adPolicy = findViewById(R.id.adPolicy);
        // The row shows only when the remote config has loaded and its ad-privacy flag is on; a
        // null config hides it.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableADPrivacyInsetting()) {
            adPolicy.setVisibility(View.VISIBLE);
        } else {
            adPolicy.setVisibility(View.GONE);
        }
        adPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "settings_adPolicy_clicked");

                // The consent manager is reached through the static Splash.splashInstance; if that
                // instance or its manager is null, only a warning is logged and no form appears.
                if (Splash.splashInstance != null && Splash.splashInstance.googleMobileAdsConsentManager != null) {
                    Splash.splashInstance.googleMobileAdsConsentManager.
                            showPrivacyOptionsForm(Settings.this, formError -> {
                                if (formError != null) {
                                    Log.e("ConsentFormError", "Failed to load privacy options form: " + formError.getMessage());
                                } else {
                                    Log.d("ConsentForm", "Privacy options form displayed successfully.");
                                }
                            });
                } else {
                    Log.w("ConsentForm", "ConsentManager or Splash instance is null.");
                }
            }
        });

        rateUs = findViewById(R.id.rateUsSettings);
        shareApp = findViewById(R.id.shareSettings);
        language = findViewById(R.id.languageSettings);
        creations = findViewById(R.id.creationsSettings);
        support = findViewById(R.id.supportSettings);
        terms = findViewById(R.id.termsSettings);
        privacy = findViewById(R.id.privacySettings);

        creations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_creation_clicked");
                // Opens the saved-creations screen with the slide-in-from-right transition that
                // the other forward navigations here also use.
                Intent intent = new Intent(Settings.this, Creations.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        findViewById(R.id.languageScreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_language_clicked");
                Intent intent = new Intent(Settings.this, LanguageScreen.class);
                // The "from" extra tells LanguageScreen it was opened from settings; the language
                // row below opens the same screen without this extra and without the transition.
                intent.putExtra("from", "Settings");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        backSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_back_clicked");
                // Goes through onBackPressed so that the back event is logged and the exit
                // transition runs, just as with the system back action.
                onBackPressed();
            }
        });

        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_rateus_clicked");
                Rating.ratingDialog(Settings.this);
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_support_clicked");
                // The body of the support email is the device details text built by Rating.
                openMail(Settings.this, Rating.retrieveDeviceDetails(Settings.this));
            }
        });
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_share_app_clicked");
                shareApp();
            }
        });

        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_language_clicked");
                Intent intent = new Intent(Settings.this, LanguageScreen.class);
                startActivity(intent);
            }
        });
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_privacy_policy_clicked");
                Intent intent = new Intent(Settings.this, PrivacyPolicy.class);
                // The "FROM" extra set to "PRIVACY_POLICY" tells PrivacyPolicy which content it
                // was opened for.
                intent.putExtra("FROM", "PRIVACY_POLICY");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs 500 ms after every resume, including a return from a child screen. If the
        // config object or either of its two values is null, the app restarts.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (
                    RemoteConfig.getOurRemote() == null ||
                            RemoteConfig.getOurRemote().getAiBabyFirst() == null ||
                            RemoteConfig.getOurRemote().getFaceSwapJson() == null

            ) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    private void shareApp() {
        // Logs a second event in addition to the one the share row's listener has already logged.
        FirebaseLogEvents.incrementLaunchCount(Settings.this, "from_share_app_clicked");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String packageName = getPackageName();
        // The store link is built from the runtime package name, so it always points at the
        // listing for the installed package id.
        String shareText = "Hey there!" + "\n" + "I just tried " + "AI Future Baby Generator" + ", and it's amazing! You can swap faces, " +
                "create fun videos, and much more. Check it out and have some fun!" + "\n" +
                " Download at: " + getString(R.string.app_name) + ": " +
                "https://play.google.com/store/apps/details?id=" + packageName;

        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        // The chooser makes the user pick the target app each time rather than reusing a default.
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void openMail(Context context, String body) {
        // The subject below concatenates the app name, this version string and "Support Request"
        // directly, with nothing inserted between them.
        String versionName = Rating.getAppVersion(context);
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The "message/rfc822" type asks for email apps. Because setPackage limits the intent
            // to one mail app package, resolveActivity returns null whenever that app is not
            // installed, and the snackbar is shown instead.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + versionName + "Support Request");
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.setPackage("com.google.android.gm");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);

            } else {
                Rating.showSnackbar("Email client not installed.", context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Rating.showSnackbar("An error occurred while trying to send the email.", context);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is logged after super.onBackPressed has already begun finishing the activity.
        // The same slide animation pair used for forward navigation is then applied to the exit.
        FirebaseLogEvents.incrementLaunchCount(Settings.this, "setting_on_back_clicked");
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by Localize.onAttach before the activity uses it, so strings
        // and layouts load through the context Localize returns.
        super.attachBaseContext(Localize.onAttach(newBase));
    }
}
