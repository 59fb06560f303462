/*
 * Shows one generated result chosen by the fromOption intent extra ("changeAge", "faceSwap",
 * "faceDance", or otherwise the baby image with optional parent thumbnails), and lets the user
 * save, share, report, replace or upgrade. onCreate reads the intent and remote settings, then
 * loads the result from a remote base URL plus resultImageId with Glide, or downloads the
 * face-dance video on a worker thread. The save button stays shaded and disabled until loading
 * finishes, and stays disabled while a free-use lock overlay is shown. Saving runs savePhoto
 * inside saveAndGoimag, which writes a PNG under pathtoSave and opens Save with that path. Premium
 * status or a rewarded ad sets the hdImages, rewardAdDisplayed and userClickedOnWatermark flags
 * that steer savePhoto, and onResume re-checks premium status and calls unlockUI.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.BannerAdLoader;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.ChangeAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.Dialog_ReportResultImage;
import com.teldevan.ai.future.baby.generator.customclasses.FaceDanceFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceSwapFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedFatherImage;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.customclasses.UserBabyFaceFreeTrialCountManeger;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.myTouch.MultiTouchListener2;
import com.teldevan.ai.future.baby.generator.zoom.CustomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.FutureTask;

/**
 * Holds the view references and flags shared by onCreate, the click listeners, the background save
 * task, the video download thread and the ad callbacks, so most fields are written in one of these
 * and read in another.
 */
public class Result extends AppCompatActivity {
    /**
     * Static, so it outlives this activity; savePhoto sets it after each attempt to the path it
     * wrote, or to an empty string when writing failed.
     */
    public static String LASTSAVEIMAGE;
    public FirebaseAnalytics mFirebaseAnaytics;
    private Uri imgUri;
    private Dialog saving_image;
    private String imagePath;
    private LinearLayout replaceImage;
    private LinearLayout watermarkClose;
    private ImageView watermark_close;
    private LinearLayout inappropriateLay;
    private ImageView back;
    /**
     * Set to true when the user chooses to watch an ad from the watermark dialog; while it is
     * true, savePhoto never takes its HD branch, even when hdImages is also true.
     */
    private boolean userClickedOnWatermark;
    private TextView watermarkText, replaceText, saveText, shareText, saveToGalleryText;
    private ImageView unmute, mute;
    private ImageView fatherImageView, motherImageView;
    private CardView tryAnathor;
    private TextView clearFace;
    public static Result result;

    /**
     * hdImages selects the HD branch of savePhoto and is set by iapUserHdImage and by the reward
     * unlock paths; iapUser is read once in onCreate, so a purchase made later is only picked up
     * by the premium check in onResume.
     */
    boolean hdImages, iapUser;
    private CardView save;
    private final boolean savedImage = false;
    private final boolean savedHd = false;
    private TextView hdText;
    private CardView saveHd;
    private ImageView reportButton;
    private LinearLayout share;
    /**
     * Colour resource laid over the save button as a foreground while the button is disabled; the
     * load callbacks clear the foreground again by setting it to null.
     */
    private final int shade = R.color.shade;
    private Dialog dialog;
    private LinearLayout saveNormal;
    private Dialog watchRewaradDialog;
    /**
     * Bitmap that savePhoto's HD branch compresses to PNG in place of a capture of the card.
     */
    private Bitmap hdUserImage;
    private ConstraintLayout resultImage;
    private CardView cardView;
    /**
     * Both views always receive the same result image; savePhoto hides outputImage before
     * capturing the card.
     */
    private CustomImageView outputImage, outputImage22;
    /**
     * Set only by the baby-result Glide target; stays null until that load succeeds, and
     * startDeagingCategory returns early on null, so age buttons tapped before then do nothing.
     */
    private Bitmap outputBitmap;
    private Switch watermarkSwitch;
    private VideoView videoOutputImage;
    private Dialog loadingDialog;
    private Drawable switchThumbChecked;
    private Drawable switchTrackDefault;
    private Drawable switchTrackChecked;
    /**
     * 0 by default and set to 1 when the user picks the watch-ad option in the watermark dialog.
     */
    int fileValue;
    TextView congratulations_earn_coins;
    /**
     * Set to true once a reward unlock has run, or straight away when no rewarded ad is loaded;
     * the save click and saveWithoutWatermark read it.
     */
    boolean rewardAdDisplayed;
    private LinearLayout watermarkLayNew;
    private MultiTouchListener2 multiTouchListener2view;
    /**
     * Guards openPremiumScreen against starting PremiumScreenCat twice from fast repeated taps; it
     * is cleared again one second after each start.
     */
    private boolean isPremiumOpening = false;
    /**
     * Each save, HD or watermark action writes its own "content_type" into this one bundle, so a
     * later action replaces the earlier value.
     */
    private final Bundle resultAnlyticsBundle = new Bundle();
    /**
     * Playback position in milliseconds, stored in onPause and used in onResume to resume the
     * face-dance video where it stopped.
     */
    int currentPosition = 0;

    /**
     * Builds, but does not create, the save folder: "<Pictures directory>/AiBaby" on Android 11
     * and later, "<external storage root>/AiBaby" before that. Callers must call mkdirs themselves
     * before writing into it.
     */
    public static String pathtoSave() {
        File file;
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Scoped storage for Android 11+
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (file != null) {
                path = file.getAbsolutePath();
            }
        } else { // Legacy storage for Android 10 and below
            file = Environment.getExternalStorageDirectory();
            if (file != null) {
                path = file.getAbsolutePath();
            }
        }
        // Fallback root used when the platform returns no directory, so the method never returns a
        // path built on null.
        if (path == null) {
            path = "/storage/emulated/0";
        }
        file = new File(path, "AiBaby");
        return file.getPath();
    }

    /**
     * Does not copy anything; the file must already be written, and this only asks the media
     * scanner to index it so it appears in gallery apps.
     */
    public static void saveImageToGallery(Context context, File imageFile) {
        scanMediaFile(context, imageFile);
    }

    private static void scanMediaFile(Context context, File imageFile) {
        // Passing null as the MIME type lets the scanner work it out from the file extension; the
        // scan is asynchronous and the completion listener does nothing, so callers never wait for
        // it.
        MediaScannerConnection.scanFile(
                context,
                new String[]{imageFile.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                }
        );
    }

    /**
     * Path of the last saved image or video; null before any save, and an empty string after a
     * failed savePhoto. shareImageAnyWhere and saveAndGoimag both read and write it.
     */
    public String savePath;
    String videoPath;

    /**
     * Sets up the ad banner, view references, listeners and feature-specific labels, then loads
     * the result chosen by the intent extras. The save button starts shaded and disabled, and only
     * the load callbacks or the video download enable it again.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Counts each opening of this screen as an analytics event.
        FirebaseLogEvents.incrementLaunchCount(Result.this, "screen_view_result");
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        FrameLayout bannerLay = findViewById(R.id.bannerHome);
        View shimmerLayout = findViewById(R.id.layoutShimmer);
        // The banner is shown only to non-premium users and only when the remote flag allows it;
        // the high-floor variant passes an extra ad unit ahead of the one from resources. Every
        // other case hides the banner container.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableBannerAdFaceSwapSeeAll()) {
                if (RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {
                    BannerAdLoader bannerAdLoader = new BannerAdLoader(this, bannerLay);
                    bannerAdLoader.loadBanner(bannerLay, shimmerLayout, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", getString(R.string.banner_ad_result_screen));
                } else {
                    BannerAdLoader bannerAdLoader = new BannerAdLoader(this, bannerLay);
                    bannerAdLoader.loadBanner(bannerLay, shimmerLayout, getString(R.string.banner_ad_result_screen));
                }
            } else bannerLay.setVisibility(View.GONE);
        } else bannerLay.setVisibility(View.GONE);
        outputImage = findViewById(R.id.outputImage);
        outputImage22 = findViewById(R.id.outputImage22);
        tryAnathor = findViewById(R.id.tryAnathor);
        back = findViewById(R.id.backresult);
        save = findViewById(R.id.saveImage);
        reportButton = findViewById(R.id.reportButton);
        watermarkClose = findViewById(R.id.watermarkClose);
        watermark_close = findViewById(R.id.watermark_close);
        resultImage = findViewById(R.id.resultImage);
        hdText = findViewById(R.id.downloadHdText);
        watermarkLayNew = findViewById(R.id.watermarkLayNew);
        cardView = findViewById(R.id.cardView);
        watermarkSwitch = findViewById(R.id.watermarkSwitch);
        saveHd = findViewById(R.id.hdImage);
        saveNormal = findViewById(R.id.saveNormal);
        share = findViewById(R.id.share);
        watermarkText = findViewById(R.id.watermarkText);
        replaceText = findViewById(R.id.replaceText);
        saveText = findViewById(R.id.saveText);
        shareText = findViewById(R.id.shareText);
        videoOutputImage = findViewById(R.id.videoOutputImage);
        replaceImage = findViewById(R.id.replaceImage);
        mute = findViewById(R.id.muteButton);
        unmute = findViewById(R.id.unmuteButton);
        saveToGalleryText = findViewById(R.id.saveToGalleryText);
        fatherImageView = findViewById(R.id.fatherImageView);
        motherImageView = findViewById(R.id.motherImageView);
        clearFace = findViewById(R.id.clearFace);

        // Cached drawables that the switch listener and the reward unlock paths apply to
        // watermarkSwitch.
        switchThumbChecked = ContextCompat.getDrawable(Result.this, R.drawable.switch_thumb_checked);
        switchTrackChecked = ContextCompat.getDrawable(Result.this, R.drawable.switch_track_checked);
        switchTrackDefault = ContextCompat.getDrawable(Result.this, R.drawable.switch_track_default);
        CardView btnUpgrade = findViewById(R.id.btnUpgrade);
        CardView btnUpgradeVideo = findViewById(R.id.btnUpgradeVideo);
        inappropriateLay = findViewById(R.id.inappropriateLay);
        // Marks this screen as open in the shared CommonMethods singleton, which other screens
        // read.
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setResultscreenOpen(true);
            CommonMethods.getInstance().setActivityName("ResultActivity");
        }
        reportButton.setOnClickListener(view -> new Dialog_ReportResultImage(Result.this).show());
        // Marking these labels as selected is what lets a marquee-ellipsized TextView scroll its
        // text.
        watermarkText.setSelected(true);
        replaceText.setSelected(true);
        saveText.setSelected(true);
        shareText.setSelected(true);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setInResultScreen(false);
            // Premium status is sampled once here; every later check of iapUser sees this value
            // until the activity is recreated.
            iapUser = CommonMethods.getInstance().isPremiumUser();
        }
        // Premium users never see the control that offers watermark removal.
        if (iapUser) {
            watermarkClose.setVisibility(View.INVISIBLE);
        }
        // Acts only when resultFrom is set. Coming from "Splash" it first starts MainActivity,
        // since there may be no earlier screen to return to; any other value just finishes,
        // returning to whatever screen is below.
        replaceImage.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_replace_clicked");
            Intent fromIntent = getIntent();
            String resultFrom = fromIntent.getStringExtra("resultFrom");
            if (resultFrom != null) {
                if (resultFrom.equals("Splash")) {
                    Intent intent = new Intent(Result.this, MainActivity.class);
                    intent.putExtra("from", "Splash");
                    startActivity(intent);
                    safeFinish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    safeFinish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        });

        // Hidden first and shown again a few lines below when CommonMethods exists; the face-dance
        // branch later hides them in favour of the video view.
        outputImage.setVisibility(View.INVISIBLE);
        outputImage22.setVisibility(View.INVISIBLE);
        // Premium users are forced back to unchecked. For others the checked state shows or hides
        // watermarkClose. Calling setChecked with the value the switch already holds does not fire
        // the listener again, so the nested calls inside it stop after at most one repeat.
        watermarkSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (iapUser) {
                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                watermarkSwitch.setTrackDrawable(switchTrackDefault);
                watermarkSwitch.setChecked(false);
            } else if (b) {
                switchThumbChecked = ContextCompat.getDrawable(Result.this, R.drawable.switch_thumb_checked);
                switchTrackChecked = ContextCompat.getDrawable(Result.this, R.drawable.switch_track_checked);
                watermarkSwitch.setChecked(true);
                watermarkClose.setVisibility(View.VISIBLE);
            } else {
                switchThumbChecked = ContextCompat.getDrawable(Result.this, R.drawable.switch_thumb_checked);
                switchTrackDefault = ContextCompat.getDrawable(Result.this, R.drawable.switch_track_default);
                watermarkSwitch.setChecked(false);
                watermarkClose.setVisibility(View.INVISIBLE);
            }
        });
        // The following lines set the device music volume to 0 on entry, so the video result
        // starts silent.
        hdText.setSelected(true);
        // Get the AudioManager
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Set the volume to zero (mute)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // Both buttons change the device-wide music stream volume, not just this video. Tapping
        // unmute shows the mute icon and sets the volume to 0, while tapping mute shows unmute and
        // sets an absolute index of 5. Flag 0 means the system volume panel is not shown.
        unmute.setOnClickListener(view -> {
            mute.setVisibility(View.VISIBLE);
            unmute.setVisibility(View.GONE);
            AudioManager audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager1.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        });
        mute.setOnClickListener(view -> {
            unmute.setVisibility(View.VISIBLE);
            mute.setVisibility(View.GONE);
            AudioManager audioManager12 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager12.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        });
        // The shade foreground plus the disabled state marks save as unavailable until the result
        // finishes loading.
        save.setForeground(new ColorDrawable(ContextCompat.getColor(this, shade)));
        save.setEnabled(false);
        // Defaults to the image layout; the face-dance branch below switches to the video view and
        // the unmute icon.
        if (CommonMethods.getInstance() != null) {
            outputImage.setVisibility(View.VISIBLE);
            outputImage22.setVisibility(View.VISIBLE);
            videoOutputImage.setVisibility(View.GONE);
            unmute.setVisibility(View.GONE);
            unmute.setVisibility(View.GONE);
        }
        // The one-second disable keeps a double tap from stacking two confirmation dialogs.
        back.setOnClickListener(view -> {
            view.setEnabled(false); // Disable the button immediately to prevent rapid clicks
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_back_clicked");
            homeDialog();
            view.postDelayed(() -> view.setEnabled(true), 1000); // Re-enable after 1 second
        });
        // Starts a fresh MainActivity and finishes this screen after the short safeFinish delay.
        tryAnathor.setOnClickListener(v -> {
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_tryAnother_clicked");
            Intent intent = new Intent(Result.this, MainActivity.class);
            startActivity(intent);
            safeFinish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
        // Takes one of three paths: a face-dance result hands its already downloaded video to
        // Save; a result opened from a video notification on the splash screen only shows a toast
        // and swaps buttons without writing a file; any other result captures and saves an image
        // in the background.
        save.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_save_clicked");

            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setFromResultUserCameBack(false);
            }
            // Save only becomes enabled once the download has stored videoSavedPath, so the path
            // passed here is the local video file.
            if (getIntent().hasExtra("fromOption") && getIntent() != null && Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
                Intent intent = new Intent(Result.this, Save.class);
                intent.putExtra("savedVideoPath", videoSavedPath);
                intent.putExtra("from", "Result");
                intent.putExtra("type", "Video");
                if (getIntent().hasExtra("resultFrom") && Objects.equals(getIntent().getStringExtra("resultFrom"), "Splash")) {
                    intent.putExtra("resultFrom", "Splash");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                safeFinish();
            } else {
                // No file is written on this path; it only updates the buttons, hiding save and
                // showing try-another.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isUserClickedOnVideoNotificationFromSplash()) {
                    Toast.makeText(Result.this, "Video Saved Successfully", Toast.LENGTH_SHORT).show();
                    tryAnathor.setVisibility(View.VISIBLE);
                    save.setVisibility(View.GONE);

                } else {
                    // Disabled again so repeated taps cannot start a second save task;
                    // onPostExecute enables it again.
                    save.setEnabled(false);
                    resultAnlyticsBundle.putString("content_type", "Save");

                    if (CommonMethods.getInstance() != null) {
                        // Both branches show the saving dialog and run saveAndGoimag. Without a
                        // reward unlock, watermark_close is hidden and both image views made
                        // visible first, so the card capture contains the image and no close icon.
                        if (!rewardAdDisplayed) {
                            watermark_close.setVisibility(View.INVISIBLE);
                            outputImage.setVisibility(View.VISIBLE);
                            outputImage22.setVisibility(View.VISIBLE);
                            findViewById(R.id.fatherMotherLayResult).setVisibility(View.GONE);
                            savingImage();
                            saveAndGoimag s = new saveAndGoimag("ImageSave");
                            s.execute();
                        } else {
                            savingImage();
                            findViewById(R.id.fatherMotherLayResult).setVisibility(View.GONE);
                            saveAndGoimag s = new saveAndGoimag("ImageSave");
                            s.execute();
                        }
                    }
                }
            }
        });
        // Only premium users get the HD effect through iapUserHdImage; for others the click is
        // just recorded in the bundle and logged.
        saveHd.setOnClickListener(view -> {
            // Select the save HD button
            saveHd.setSelected(true);

            if (iapUser) {
                iapUserHdImage();
            } else {
                resultAnlyticsBundle.putString("content_type", "HdImage");
                FirebaseLogEvents.incrementLaunchCount(Result.this, "result_saveHd_clicked");
            }
        });
        // Premium users go straight to saveWithoutWatermark; others get the watch-ad dialog from
        // adtoremove.
        watermarkClose.setOnClickListener(view -> {
            // Select the watermark close button
            watermarkClose.setSelected(true);

            if (iapUser) {
                iapUserWatermark();
            } else {
                resultAnlyticsBundle.putString("content_type", "RemoveWatermark");
                FirebaseLogEvents.incrementLaunchCount(Result.this, "result_removeWatermark_clicked");
                adtoremove(); // Only called for non-premium users
            }
        });
        // The share goes through shareImageAnyWhere, which saves the result first if nothing has
        // been saved yet.
        share.setOnClickListener(v -> {
            // Select the share button
            share.setSelected(true);

            // Log the event for analytics
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_share_clicked");

            // Proceed with the share operation
            shareImageAnyWhere();
        });

        // Picks the save label from the result type and, for non-premium users, may show an
        // interstitial when the screen opens. The interstitial is requested here only when remote
        // config has automatic ads turned off.
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                if (!Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
                    saveToGalleryText.setText(getResources().getText(R.string.save_photo));
                    if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableInterstitialInResult()) {
                        if (!RemoteConfig.getOurRemote().isShowAutoAds()) {
                            CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_result), getString(R.string.interstitial_ad_unit_of_result), this);
                        }
                        Log.d("checkDance", "1: ");
                    }
                } else {
                    watermarkClose.setVisibility(View.INVISIBLE);
                    saveToGalleryText.setText(getResources().getText(R.string.save_video));
                    Log.d("checkDance", "2: ");
                    if (CommonMethods.getInstance() != null) {
                        // The face-dance branch skips the enableInterstitialInResult check that
                        // the image branch makes, and also hides the watermark control, since a
                        // video has no watermark option here.
                        if (!CommonMethods.getInstance().isPremiumUser() && !RemoteConfig.getOurRemote().isShowAutoAds()) {
                            CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_result), getString(R.string.interstitial_ad_unit_of_result), this);
                        }
                    }
                }
            } else {
                if (!Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
                    saveToGalleryText.setText(getResources().getText(R.string.save_photo));
                    Log.d("checkDance", "3: ");
                } else {
                    watermarkClose.setVisibility(View.INVISIBLE);
                    Log.d("checkDance", "4 ");
                    saveToGalleryText.setText(getResources().getText(R.string.save_video));
                }
            }
        }
        // Both upgrade buttons, for the image and the video layout, open the premium screen
        // through the same repeat-tap guard.
        btnUpgrade.setOnClickListener(v -> openPremiumScreen());

        btnUpgradeVideo.setOnClickListener(v -> openPremiumScreen());
        Intent intentResultScreen = getIntent();

        // When "NotClear" is present, only the value "true" changes the text, to the clear-face
        // hint; any other value leaves the layout text unchanged. Without "NotClear" the
        // guidelines message is used. The message layout is only shown when "Inappropriate" is
        // "true".
        if (intentResultScreen != null && intentResultScreen.getStringExtra("Inappropriate") != null) {
            String inappropriate = intentResultScreen.getStringExtra("Inappropriate");
            if (getIntent().hasExtra("NotClear")) {
                if (Objects.requireNonNull(getIntent().getStringExtra("NotClear")).equals("true")) {
                    clearFace.setText(getResources().getString(R.string.please_upload_an_photo_with_a_clear_face_for_best_results_provide_a_close_up_with_a_close_face));
                }
            } else {
                clearFace.setText(getResources().getString(R.string.the_generated_avatar_voilates_our_community_guidelines_please_try_again_with_a_different_image));
            }
            if (inappropriate != null && inappropriate.equals("true")) {
                inappropriateLay.setVisibility(View.VISIBLE);
            }
        }
        // Nothing is loaded unless resultImageId, remote config, its baby base URL and a
        // fromOption extra are all present; without fromOption the image views stay empty and save
        // stays disabled.
        if (intentResultScreen != null && intentResultScreen.getStringExtra("resultImageId") != null) {
            String resultImage = intentResultScreen.getStringExtra("resultImageId");
            if (RemoteConfig.getOurRemote() != null) {
                if (RemoteConfig.getOurRemote().getAiBabySecond() != null) {
                    if (getIntent().hasExtra("fromOption")) {
                        Intent intent = getIntent();
                        int visitCount;
                        // changeAge: the parent thumbnails are hidden and the card is forced to a
                        // square 1:1 ratio at full opacity.
                        if (intent != null && Objects.equals(getIntent().getStringExtra("fromOption"), "changeAge")) {
                            findViewById(R.id.fatherMotherLayResult).setVisibility(View.GONE);
                            CardView cardView = findViewById(R.id.cardView);
                            cardView.setAlpha(1f);

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
                            layoutParams.dimensionRatio = "1:1";
                            cardView.setLayoutParams(layoutParams);
                            // The image URL is the remote base for this feature followed by the id
                            // from the intent.
                            String fullUrl = RemoteConfig.getOurRemote().getChangeAgeSecond() + resultImage;
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH);
                            // The same URL is loaded into both image views; with
                            // DiskCacheStrategy.ALL the second request can usually be served from
                            // Glide's cache. Returning false from the listeners lets Glide still
                            // put the image into the view.
                            Glide.with(Result.this)
                                    .load(fullUrl)
                                    .apply(requestOptions)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // A failed load re-applies the shade and leaves save
                                            // disabled.
                                            save.setForeground(new ColorDrawable(ContextCompat.getColor(Result.this, shade)));
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Save is enabled one second after the image arrives,
                                            // which leaves time for the cross-fade; each of the
                                            // two loads schedules its own enable.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    save.setForeground(null);
                                                    save.setEnabled(true);
                                                }
                                            }, 1000);
                                            return false;
                                        }
                                    })
                                    .into(outputImage);
                            Glide.with(Result.this)
                                    .load(fullUrl)
                                    .apply(requestOptions)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            save.setForeground(new ColorDrawable(ContextCompat.getColor(Result.this, shade)));
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    save.setForeground(null);
                                                    save.setEnabled(true);
                                                }
                                            }, 1000);
                                            return false;
                                        }
                                    })
                                    .into(outputImage22);
                            // Free uses default to 10; a remote value such as "5" lowers the limit
                            // to 5, while a value that fails to parse keeps 10.
                            visitCount = ChangeAgeFreeTrialCountManager.getVisitCount(Result.this);
                            int timeMachineFreeCount = 10;
                            if (RemoteConfig.getOurRemote() != null) {
                                try {
                                    String str = RemoteConfig.getOurRemote().getTimemachineCount();
                                    if (str != null) {
                                        timeMachineFreeCount = Integer.parseInt(str);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Locks only non-premium users whose visit count has reached the limit
                            // and only if the remote lock flag is on. Example: with a limit of 10,
                            // a count of 10 locks and a count of 9 does not.
                            if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null) {
                                if (!CommonMethods.getInstance().isPremiumUser()) {
                                    if (visitCount >= timeMachineFreeCount) {
                                        boolean isTimeMachineEnabled = RemoteConfig.getOurRemote().getResultLock();
                                        if (isTimeMachineEnabled) {
                                            View lockOverlay = findViewById(R.id.lockOverlay);
                                            lockOverlay.setVisibility(View.VISIBLE);
                                            // Tapping the dimmed result opens the premium screen;
                                            // unlockUI removes this overlay after a purchase.
                                            lockOverlay.setOnClickListener(v -> {
                                                openPremiumScreen();
                                            });

                                            // Alpha 0.2 leaves the result faintly visible behind
                                            // the overlay, and save is made unclickable as well as
                                            // disabled.
                                            cardView.setAlpha(0.2f); // Make the CardView semi-transparent
                                            save.setEnabled(false); // Disable interaction
                                            save.setAlpha(0.5f);    // Dim the button
                                            save.setClickable(false);
                                        }
                                    }
                                }
                            }
                        } else if (Objects.equals(getIntent().getStringExtra("fromOption"), "faceSwap")) {
                            CardView cardView = findViewById(R.id.cardView);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
                            layoutParams.dimensionRatio = "9:16";
                            cardView.setLayoutParams(layoutParams);

                            String fullUrl = RemoteConfig.getOurRemote().getFaceSwapResultUrl() + resultImage;
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH);
                            Glide.with(Result.this)
                                    .load(fullUrl)
                                    .apply(requestOptions)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    save.setForeground(null);
                                                    save.setEnabled(true);
                                                }
                                            }, 1000);
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(outputImage);

                            Glide.with(Result.this)
                                    .load(fullUrl)
                                    .apply(requestOptions)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new RequestListener<Drawable>() {

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    save.setForeground(null);
                                                    save.setEnabled(true);
                                                }
                                            }, 1000);
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(outputImage22);

                            // Same free-use check as changeAge, with faceswapCount as the limit
                            // and 10 as the default.
                            visitCount = FaceSwapFreeTrialCountManager.getVisitCount(Result.this);

                            int faceSwapFreeCount = 10;
                            if (RemoteConfig.getOurRemote() != null) {
                                try {
                                    String str = RemoteConfig.getOurRemote().getFaceswapCount();
                                    if (str != null) {
                                        faceSwapFreeCount = Integer.parseInt(str);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null) {
                                if (!CommonMethods.getInstance().isPremiumUser()) {
                                    if (visitCount >= faceSwapFreeCount) {
                                        boolean isFaceSwapEnabled = RemoteConfig.getOurRemote().getResultLock();
                                        if (isFaceSwapEnabled) {
                                            View lockOverlay = findViewById(R.id.lockOverlay);
                                            lockOverlay.setVisibility(View.VISIBLE);
                                            lockOverlay.setOnClickListener(v -> {
                                                openPremiumScreen();
                                            });
                                            save.setEnabled(false); // Disable interaction
                                            save.setAlpha(0.5f);    // Dim the button
                                            save.setClickable(false);
                                            cardView.setAlpha(0.2f); // Make the CardView semi-transparent

                                        }
                                    }
                                }
                            }
                        } else {

                            // faceDance: switches to the video view and shows a loading dialog,
                            // which is dismissed when the download finishes or when the streamed
                            // preview is prepared or fails.
                            if (Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
                                loadingDialog();
                                outputImage.setVisibility(View.GONE);
                                outputImage22.setVisibility(View.GONE);
                                videoOutputImage.setVisibility(View.VISIBLE);
                                unmute.setVisibility(View.VISIBLE);
                                // This assigns the local String resultImage declared above, not
                                // the layout field of the same name.
                                resultImage = getIntent().getStringExtra("resultImageId");
                                String fullUrl = RemoteConfig.getOurRemote().getFaceDanceDown() + resultImage;

                                visitCount = FaceDanceFreeTrialCountManager.getVisitCount(Result.this);
                                // Example: with a remote count of "3", a visit count of 3 enters
                                // the lock check, while a visit count of 2 downloads the video at
                                // once.
                                if (Integer.parseInt(RemoteConfig.getOurRemote().getFacedanceCount()) <= visitCount) {

                                    if (CommonMethods.getInstance() != null) {
                                        if (!CommonMethods.getInstance().isPremiumUser()) {
                                            boolean isDanceFreeFaceEnabled = RemoteConfig.getOurRemote().getResultLock();
                                            // When locked, the video is only streamed as a preview
                                            // and not downloaded, so videoSavedPath stays empty;
                                            // unlockUI starts the download if the user later buys
                                            // premium.
                                            if (isDanceFreeFaceEnabled) {
                                                playVideoPreview(fullUrl);
                                                View lockOverlayVideo = findViewById(R.id.lockOverlayVideo);
                                                lockOverlayVideo.setVisibility(View.VISIBLE);

                                                lockOverlayVideo.setOnClickListener(v -> {
                                                    openPremiumScreen();
                                                });
                                                save.setEnabled(false);
                                                save.setAlpha(0.5f);    // Dim the button
                                                save.setClickable(false);
                                                findViewById(R.id.videoShade).setVisibility(View.VISIBLE);

                                            } else {
                                                // Premium users, and users below the limit or with
                                                // the remote lock off, get the video downloaded for
                                                // saving.
                                                saveVideoFromUrl(fullUrl);
                                            }
                                        } else {
                                            saveVideoFromUrl(fullUrl);
                                        }

                                    } else {
                                        saveVideoFromUrl(fullUrl);
                                    }


                                } else {
                                    saveVideoFromUrl(fullUrl);
                                }


                            } else {
                                // Baby result: the parent thumbnails appear only when remote
                                // config asks for them, and they are loaded from the stored
                                // selections.
                                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowParentImageInResult()) {
                                    findViewById(R.id.fatherMotherLayResult).setVisibility(View.VISIBLE);
                                }
                                if (CommonMethods.getInstance() != null) {
                                    Log.d("checkFatherMotherPAth" ,"mother: " + SelectedMotherImage.getSharePreferenceFile(Result.this));
                                    Log.d("checkFatherMotherPAth" ,"father: " + SelectedFatherImage.getSharePreferenceFile(Result.this));
                                    Glide.with(this).load(SelectedMotherImage.getSharePreferenceFile(Result.this)).into(motherImageView);
                                    Glide.with(this).load(SelectedFatherImage.getSharePreferenceFile(Result.this)).into(fatherImageView);


                                }

                                // Remote toggle picks the card shape: true gives a 4:3 card and
                                // false a 3:4 card.
                                CardView cardView = findViewById(R.id.cardView);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();

                                if (RemoteConfig.getOurRemote().getBabyRatioToggle()) {
                                    layoutParams.dimensionRatio = "4:3";
                                } else {
                                    layoutParams.dimensionRatio = "3:4";
                                }
                                cardView.setLayoutParams(layoutParams);

                                String fullUrl = RemoteConfig.getOurRemote().getAiBabySecond() + resultImage;
                                RequestOptions requestOptions = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .priority(Priority.HIGH);

                                // Loads a Bitmap rather than a Drawable so it can be kept in
                                // outputBitmap for the age options. The listener sets both views
                                // and schedules the save enable; the CustomTarget receives the
                                // same bitmap and stores it.
                                Glide.with(this)
                                        .asBitmap()
                                        .load(fullUrl)
                                        .apply(requestOptions)
                                        .transition(BitmapTransitionOptions.withCrossFade())
                                        .listener(new RequestListener<Bitmap>() {

                                            @Override
                                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        save.setForeground(null);
                                                        save.setEnabled(true);
                                                    }
                                                }, 1000);
                                                outputImage.setImageBitmap(resource);
                                                outputImage22.setImageBitmap(resource);
                                                return false;
                                            }

                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                return false;
                                            }
                                        })
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // Kept so the age buttons below can crop and hand on
                                                // the loaded result.
                                                outputBitmap = resource;
                                                // Set the resource to ImageView

                                                outputImage.setImageBitmap(resource);
                                                outputImage22.setImageBitmap(resource);
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }
                                        });

                                // The age options appear only when remote config enables them for
                                // the baby result.
                                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowDeagingOptionForBabyResult()) {
                                    findViewById(R.id.enableDeaging).setVisibility(View.VISIBLE);
                                }

                                // Each button reads the outputBitmap field at click time, so a tap
                                // made before the load finishes passes null and is ignored.
                                findViewById(R.id.childSel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startDeagingCategory("child", outputBitmap);
                                    }
                                });
                                findViewById(R.id.oldSel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startDeagingCategory("old", outputBitmap);
                                    }
                                });
                                findViewById(R.id.youngSel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startDeagingCategory("young", outputBitmap);
                                    }
                                });
                                // The free limit here is an integer from remote config with no
                                // local default.
                                visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(Result.this);
                                int userBabyFaceFreeCount = RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount();

                                // Same lock rule as the other features: applies only to
                                // non-premium users whose count has reached the limit and only
                                // when the remote lock flag is on.
                                if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null) {
                                    if (!CommonMethods.getInstance().isPremiumUser()) {
                                        if (visitCount >= userBabyFaceFreeCount) {
                                            boolean isFaceSwapEnabled = RemoteConfig.getOurRemote().getResultLock();
                                            if (isFaceSwapEnabled) {
                                                CardView cardView1 = findViewById(R.id.cardView);
                                                cardView1.setAlpha(0.2f);
                                                View lockOverlay = findViewById(R.id.lockOverlay);
                                                lockOverlay.setVisibility(View.VISIBLE);
                                                lockOverlay.setOnClickListener(v -> {
                                                    openPremiumScreen();
                                                });
                                                save.setEnabled(false); // Disable interaction
                                                save.setAlpha(0.5f);    // Dim the button
                                                save.setClickable(false);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Sends the current baby result to the changeAge flow: crops it to a square, writes it as a
     * JPEG at quality 90 into the app-specific pictures folder under a timestamp name, stores that
     * path and the age type in CommonMethods, then opens Processing. The path is stored only when
     * the write succeeds, but the age type and the navigation happen either way.
     */
    private void startDeagingCategory(String type, Bitmap outputBitmap) {
        if (outputBitmap == null) {
            return;
        }
        Bitmap squreBitmap = cropToSquare(outputBitmap);
        // getExternalFilesDir is private to the app, so writing here needs no storage permission.
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImage");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        String filename = "image_" + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(storageDir, filename);
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            squreBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            CommonMethods.getInstance().setChangeImageAge(imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("bitmapToUri", "Failed to save cropped bitmap to file" + e);
        }
        CommonMethods.getInstance().setAgeType(type);
        Intent intent = new Intent(this, Processing.class);
        intent.putExtra("fromFeature", "changeAge");
        intent.putExtra("afterResult", "toCrop");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The custom animation is passed in the options bundle, so no overridePendingTransition
        // call is needed here.
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
        safeFinish();
    }

    /**
     * Keeps the centred square. Example: a 1080x1440 bitmap has side 1080, xOffset (1080-1080)/2 =
     * 0 and yOffset (1440-1080)/2 = 180, so rows 180 to 1259 are kept.
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int xOffset = (width - Math.min(width, height)) / 2;
        int yOffset = (height - Math.min(width, height)) / 2;

        return Bitmap.createBitmap(bitmap, xOffset, yOffset, Math.min(width, height), Math.min(width, height));
    }

    /**
     * Runs savePhoto off the main thread, then on the main thread either reports failure or moves
     * to Save. The string the background step returns is not used; the result travels through the
     * savePath field.
     */
    public class saveAndGoimag extends AsyncTask<Void, Void, String> {
        private String type;

        public saveAndGoimag() {
        }

        public saveAndGoimag(String type) {
            this.type = type;
        }

        @Override
        protected String doInBackground(Void... Void) {
            // Written on the worker thread and read in onPostExecute; AsyncTask makes the write
            // visible to the main thread before onPostExecute runs.
            savePath = savePhoto();
            System.out.println(savePath);
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String o) {
            save.setEnabled(true);
            // savePhoto returns an empty string on any failure, so the dialog is closed and a
            // toast shown while the user stays on this screen.
            if (savePath.equals("")) {
                safeDismiss(saving_image);
                Toast.makeText(Result.this, "Couldn't save Image", Toast.LENGTH_SHORT).show();
            } else {
                openNextActivity();
            }
        }

        /**
         * Closes the saving dialog and opens Save with the new file path, carrying the Splash
         * origin forward when present.
         */
        private void openNextActivity() {
            // The save can finish after the user has left; showing a dialog or starting an
            // activity then would act on a dead window.
            if (isFinishing() || isDestroyed()) {
                return; //Avoid calling dismiss if activity is finished
            }
            if (saving_image != null && saving_image.isShowing()) {
                try {
                    safeDismiss(saving_image);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(Result.this, Save.class);
            Log.d("savedVideoPath", "openNextActivity: " + savePath);

            intent.putExtra("savedVideoPath", savePath);
            intent.putExtra("from", "Result");

            // Passes the Splash origin on, so the screen after Save can tell where the flow began.
            if (getIntent().hasExtra("resultFrom") && Objects.equals(getIntent().getStringExtra("resultFrom"), "Splash")) {
                intent.putExtra("resultFrom", "Splash");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            safeFinish();
        }
    }

    /**
     * Shares the last saved file through FileProvider. The authority "<package>.provider" must
     * match the provider declared for this app. Before anything has been saved savePath is null,
     * so the result is saved here first (a face dance shares its downloaded video), unless the
     * lock keeps save from being clicked; if there is no file, imgUri keeps its earlier value.
     */
    public void shareImageAnyWhere() {
        boolean video = Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance");
        // save is unclickable only while a lock overlay is up, so a locked result is not saved by
        // sharing. Called on the main thread, savePhoto's capture runs inline there.
        if (savePath == null && save.isClickable()) {
            String saved = video ? videoSavedPath : savePhoto();
            if (!saved.isEmpty()) {
                savePath = saved;
            }
        }
        // With or without the watch-ad choice, imgUri is rebuilt from savePath whenever a path
        // exists; the provider must be able to serve the AiBaby folder for getUriForFile to
        // succeed.
        if (fileValue == 0) {
            if (savePath != null) {
                imgUri = FileProvider.getUriForFile(Result.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
            }
        } else if (savePath != null) {
            imgUri = FileProvider.getUriForFile(Result.this, getApplicationContext().getPackageName() + ".provider", new File(savePath));
        }
        System.out.println(imgUri);
        // Sends the app link as text together with the saved file as EXTRA_STREAM.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain"); // Type set here

        // This text is replaced by the second EXTRA_TEXT put below; only the message with the
        // store link is sent.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name));
        String shareMessage = "I'm using " + getResources().getString(R.string.app_name) + " Install from playstore :- ";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + " : https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
        sendIntent.putExtra(Intent.EXTRA_STREAM, imgUri); // passing  uri here
        // Replaces the text/plain type set above; a face dance is shared as video, everything else
        // with this image type.
        sendIntent.setType(video ? "video/*" : "image/images"); // Formate Type
        // Lets the receiving app read the content URI without any storage permission of its own.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Without any app that can handle the share, the chooser start throws and a toast is shown
        // instead.
        try {
            startActivity(Intent.createChooser(sendIntent, "Share Image"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Not Supported", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the result as a PNG named FS<current millis>.png into pathtoSave and returns its
     * absolute path, or an empty string when anything throws. The HD branch writes hdUserImage;
     * the other branch captures the on-screen card.
     */
    public String savePhoto() {
        String savedPath = "";
        // HD branch: only when hdImages is set and the user did not choose the watch-ad route.
        if (hdImages && !userClickedOnWatermark) {
            try {
                Bitmap tempUserImage = hdUserImage;
                String fileName = "FS" + System.currentTimeMillis() + ".png";
                File path = new File(pathtoSave());
                setImagePath(path + "/" + fileName);
                // The folder from pathtoSave may not exist yet, so it is created before the file
                // is opened.
                if (!path.exists()) {
                    path.mkdirs();
                }
                File imageFile = new File(path, fileName);
                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    tempUserImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                    String imagePath = path.getAbsolutePath() + File.separator + fileName;
                    // Below Android 10 the file is also inserted into MediaStore by its path; on
                    // every version the media scanner is asked to index it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        addImageGallery(imagePath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                saveImageToGallery(Result.this, imageFile);
                // resultImage here is the layout field; its drawing cache is switched off after
                // the write.
                resultImage.setDrawingCacheEnabled(false);
                savedPath = path.getAbsolutePath() + File.separator + fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            LASTSAVEIMAGE = savedPath;
        } else {
            try {
                // Posted to the main thread because views may only be changed and captured there.
                FutureTask<Bitmap> capture = new FutureTask<>(() -> {
                    // outputImage is hidden so the capture shows what remains inside cardView,
                    // including outputImage22; it is not shown again here.
                    outputImage.setVisibility(View.GONE);
                    cardView.setDrawingCacheEnabled(true);
                    cardView.setDrawingCacheQuality(CardView.DRAWING_CACHE_QUALITY_HIGH);
                    return cardView.getDrawingCache();
                });
                // From the AsyncTask worker, get() blocks until the main thread has run the
                // capture. When already on the main thread, as during share, runOnUiThread runs
                // the task at once, so get() returns without waiting.
                runOnUiThread(capture);
                // A null capture makes compress throw, which ends in the outer catch, so the
                // method returns an empty path.
                Bitmap finalWatermarked = capture.get();
                String fileName = "FS" + System.currentTimeMillis() + ".png";
                File path = new File(pathtoSave());
                setImagePath(path + "/" + fileName);
                if (!path.exists()) {
                    path.mkdirs();
                }
                File imageFile = new File(path, fileName);
                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    // PNG ignores the quality value, so 100 only fills the parameter.
                    finalWatermarked.compress(Bitmap.CompressFormat.PNG, 100, out);
                    String imagePath = path.getAbsolutePath() + File.separator + fileName;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        addImageGallery(imagePath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                saveImageToGallery(Result.this, imageFile);
                // Must come after compress: turning the cache off destroys the cached bitmap that
                // finalWatermarked points to.
                cardView.setDrawingCacheEnabled(false);
                savedPath = path.getAbsolutePath() + File.separator + fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            LASTSAVEIMAGE = savedPath;
        }

        return savedPath;
    }

    /**
     * Empty until the face-dance download finishes; it is set on the main thread, and unlockUI and
     * the save click rely on that empty-or-set state.
     */
    String videoSavedPath = "";

    /**
     * Downloads the video on a new thread into Movies/AiBaby/FS<current millis>.mp4, asks the
     * media scanner to index it, then on the main thread enables save, plays the local copy in a
     * loop and records videoSavedPath.
     */
    public void saveVideoFromUrl(final String videoUrl) {
        new Thread(() -> {
            try {
                URL url = new URL(videoUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Any status other than 200 is logged and the thread returns before any file is
                // created.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("VideoDownload", "Server returned HTTP " + connection.getResponseCode());
                    return;
                }

                InputStream inputStream = connection.getInputStream();
                // Create file name and directory
                String fileName = "FS" + System.currentTimeMillis() + ".mp4";
                File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "AiBaby");

                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }

                final File videoFile = new File(outputDir, fileName);

                OutputStream outputStream = new FileOutputStream(videoFile);

                // Copies in chunks of up to 4096 bytes; a 10,000-byte body takes reads of 4096,
                // 4096 and 1808 before read returns -1.
                byte[] data = new byte[4096];
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);
                }

                // Both streams are closed only after the whole body has been written, then the
                // file is handed to the media scanner.
                outputStream.close();
                inputStream.close();
                scanMediaFile(Result.this, videoFile);

                // Update UI after saving video
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Enable the save button

                        save.setForeground(null);
                        save.setEnabled(true);

                        CardView cardView = findViewById(R.id.cardView);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
                        // 9:9 is the same square shape as 1:1.
                        layoutParams.dimensionRatio = "9:9";
                        cardView.setLayoutParams(layoutParams);
                        // Set the video URI to the VideoView
                        Uri uri = Uri.fromFile(new File(videoFile.getAbsolutePath()));
                        videoOutputImage.setVideoURI(uri);

                        // Set up media controller for play/pause functionality
                        MediaController mediaController = new MediaController(Result.this);
                        mediaController.setAnchorView(videoOutputImage);
                        videoOutputImage.setMediaController(mediaController);

                        // Start video playback
                        videoOutputImage.start();
                        // Preparation is asynchronous and its callback cannot run before this
                        // runnable returns, so registering the listener after start still sets
                        // looping.
                        videoOutputImage.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Set looping to true
                                mp.setLooping(true);
                            }
                        });

                        Log.d("VideoDownload", "Video saved to: " + videoFile.getAbsolutePath());
                        // Set before the dialog closes, so a save tap that follows always has the
                        // local path.
                        videoSavedPath = videoFile.getAbsolutePath();
                        dismissProcessingDialog();
                    }
                });

            } catch (Exception e) {
                // Any failure only logs; the loading dialog and the disabled save button are left
                // as they are.
                e.printStackTrace();
                Log.e("VideoDownload", "Failed to save video: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Streams the remote video for the locked preview without saving it. The loading dialog is
     * dismissed whether the video prepares or fails.
     */
    private void playVideoPreview(String videoUrl) {
        Uri uri = Uri.parse(videoUrl);
        videoOutputImage.setVideoURI(uri);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoOutputImage);
        videoOutputImage.setMediaController(mediaController);

        videoOutputImage.setOnPreparedListener(mp -> {

            mp.setLooping(true); // Loop the video preview
            videoOutputImage.start();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        videoOutputImage.setOnErrorListener((mp, what, extra) -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return true;
        });
    }


    /**
     * Records the target path that savePhoto is about to write.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Registers a file path directly with MediaStore; savePhoto calls this only below Android 10.
     */
    private void addImageGallery(String filePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Shows the watch-ad dialog for watermark removal. Cancelling by button, back key or outside
     * tap sets the switch back to checked, which through its listener shows the watermark control
     * again.
     */
    @SuppressLint("SetTextI18n")
    private void adtoremove() {
        if (isFinishing()) {
            return;
        }
        watchRewaradDialog = new Dialog(Result.this);
        watchRewaradDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        watchRewaradDialog.setContentView(R.layout.ask_to_watch_ad_watermark);
        Window window = watchRewaradDialog.getWindow();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().hideSystemUIForDialog(watchRewaradDialog);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);
        }
        Objects.requireNonNull(watchRewaradDialog.getWindow()).setGravity(Gravity.CENTER);
        watchRewaradDialog.setCancelable(true);
        watchRewaradDialog.show();
        LinearLayout watchad_removeWatermark = watchRewaradDialog.findViewById(R.id.watchAdandremove);
        ImageView cancel = watchRewaradDialog.findViewById(R.id.cancel_dialog);
        ImageView processingDialog = watchRewaradDialog.findViewById(R.id.processing);

        FirebaseLogEvents.incrementLaunchCount(Result.this, "result_watermark_dialog_showed");
        cancel.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_wd_cancel_clicked");
            watermarkSwitch.setChecked(true);
            if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                safeDismiss(watchRewaradDialog);
            }
        });
        // Records the watch-ad choice in userClickedOnWatermark and fileValue before starting the
        // ad, then closes the dialog.
        watchad_removeWatermark.setOnClickListener(v -> {
            FirebaseLogEvents.incrementLaunchCount(Result.this, "result_wd_watchAd_clicked");
            userClickedOnWatermark = true;
            fileValue = 1;
            watchAdtoremowatrmark();
            if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                safeDismiss(watchRewaradDialog);
            }
        });
        // Cancelling through the back key or a tap outside is treated the same as the cancel
        // button.
        watchRewaradDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FirebaseLogEvents.incrementLaunchCount(Result.this, "result_wd_cancel_clicked");
                watermarkSwitch.setChecked(true);
                if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                    safeDismiss(watchRewaradDialog);
                }
            }
        });

    }

    /**
     * For premium users this only hides the watermark control when rewardAdDisplayed is already
     * true.
     */
    private void iapUserWatermark() {
        saveWithoutWatermark();
    }

    /**
     * Turns on the HD branch of savePhoto and hides the HD and watermark controls.
     */
    private void iapUserHdImage() {
        hdImages = true;
        watermarkClose.setVisibility(View.INVISIBLE);
        saveHd.setVisibility(View.GONE);
        watermarkLayNew.setVisibility(View.GONE);
    }


    /**
     * Plays the rewarded ad held by Splash when one is loaded; otherwise it grants the unlock at
     * once. rewardAdDisplayed is set before the check below, so this path ends with the switch
     * unchecked.
     */
    private void watchAdtoremowatrmark() {
        if (Splash.splashInstance != null && Splash.splashInstance.rewardedAdloaded != null) {
            showRewardAdHere(Splash.splashInstance.rewardedAdloaded, Result.this);
        } else {
            rewardAdDisplayed = true;
            hdImages = true;
            saveHd.setVisibility(View.GONE);
            watermarkLayNew.setVisibility(View.GONE);
            saveWithoutWatermark();
            if (rewardAdDisplayed) {
                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                watermarkSwitch.setTrackDrawable(switchTrackDefault);
                watermarkSwitch.setChecked(false);
            } else {
                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                watermarkSwitch.setTrackDrawable(switchTrackChecked);
                watermarkSwitch.setChecked(true);
            }
        }

    }

    /**
     * The unlock callbacks are attached inside onUserEarnedReward. They only take effect when the
     * ad closes after a reward has been earned; closing before that only replaces the spent ad.
     */
    public void showRewardAdHere(RewardedAd rewardedAd, Activity activity) {

        // The first callback only replaces the spent ad in Splash; it is swapped for the unlocking
        // callback once a reward is earned.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Splash.replaceShownRewardAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Splash.replaceShownRewardAd();
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("ContentValues", "Ad was clicked.");
                        }

                        // Checks the activity state first, since the ad can close after this
                        // screen has gone; then it replaces the spent ad, sets the HD and reward
                        // flags, hides the HD and watermark controls and leaves the switch
                        // unchecked.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            Splash.replaceShownRewardAd();
                            rewardAdDisplayed = true;
                            hdImages = true;
                            saveHd.setVisibility(View.GONE);
                            watermarkLayNew.setVisibility(View.GONE);
                            saveWithoutWatermark();
                            if (rewardAdDisplayed) {
                                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                                watermarkSwitch.setTrackDrawable(switchTrackDefault);
                                watermarkSwitch.setChecked(false);
                            } else {
                                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                                watermarkSwitch.setTrackDrawable(switchTrackChecked);
                                watermarkSwitch.setChecked(true);
                            }
                        }

                        // Grants the same unlock when the ad fails to show, but does not ask
                        // Splash for a replacement ad.
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Called when ad fails to show.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            rewardAdDisplayed = true;
                            hdImages = true;
                            saveHd.setVisibility(View.GONE);
                            watermarkLayNew.setVisibility(View.GONE);
                            saveWithoutWatermark();
                            if (rewardAdDisplayed) {
                                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                                watermarkSwitch.setTrackDrawable(switchTrackDefault);
                                watermarkSwitch.setChecked(false);
                            } else {
                                watermarkSwitch.setThumbDrawable(switchThumbChecked);
                                watermarkSwitch.setTrackDrawable(switchTrackChecked);
                                watermarkSwitch.setChecked(true);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }
                    });
                }
            });
        }
    }

    /**
     * Hides the watermark control only once rewardAdDisplayed is true; otherwise it does nothing.
     */
    private void saveWithoutWatermark() {
        if (rewardAdDisplayed) {
            watermarkClose.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finishes 120 ms later on the main thread so animations and activity starts queued just
     * before can run; the check skips finish when the activity is already finishing or destroyed.
     */
    private void safeFinish() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        }, 120);
    }

    /**
     * Non-cancelable, so it stays up until saveAndGoimag dismisses it after the save.
     */
    public void savingImage() {
        if (isFinishing()) {
            return;
        }
        saving_image = new Dialog(this);
        saving_image.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saving_image.setContentView(R.layout.save_image_dialog);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().hideSystemUIForDialog(saving_image);
        }
        saving_image.setCancelable(false);
        Window window = saving_image.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);

        }
        saving_image.show();
    }

    /**
     * Back opens the same confirmation dialog as the on-screen back button instead of closing the
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        homeDialog();
    }

    /**
     * Asks for confirmation before leaving. The flag is set even when the dialog is not shown
     * because the activity is finishing.
     */
    private void homeDialog() {
        if (CommonMethods.getInstance() != null) {

            CommonMethods.getInstance().setFromResultUserCameBack(true);
        }
        if (isFinishing()) {
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().hideSystemUIForDialog(dialog);
        }
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
        CardView yes = dialog.findViewById(R.id.yesBtn);
        CardView no = dialog.findViewById(R.id.noBtn);

        FrameLayout nativeExit = dialog.findViewById(R.id.nativeAD);
        FirebaseLogEvents.incrementLaunchCount(Result.this, "result_back_dialog_showed");

        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                // The native ad is loaded only for non-premium users with the remote flag on; in
                // every other case its container is hidden.
                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADOnResultOnBack()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            NativeAd.loadNativeAd(Result.this, nativeExit, getString(R.string.high_admob_native_result_onback), getString(R.string.admob_native_result_onback));
                        }
                    });
                } else {
                    nativeExit.setVisibility(View.GONE);
                }
            } else nativeExit.setVisibility(View.GONE);
        }

        // Every branch closes the dialog and finishes this screen with a slide-out animation,
        // whatever resultFrom holds.
        if (yes != null) {
            yes.setOnClickListener(v -> {
                FirebaseLogEvents.incrementLaunchCount(Result.this, "result_bd_yes_clicked");
                if (dialog != null && dialog.isShowing()) {
                    safeDismiss(dialog);
                }
                if (yes != null) {
                    yes.setSelected(true);
                }

                Intent fromIntent = getIntent();
                if (fromIntent.hasExtra("resultFrom")) {
                    String resultFrom = fromIntent.getStringExtra("resultFrom");
                    if (resultFrom != null && resultFrom.equals("Splash")) {
                        safeFinish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        safeFinish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else {
                    safeFinish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            });
        }
        if (no != null) {
            // Closes the dialog and leaves the user on this screen.
            no.setOnClickListener(v -> {
                FirebaseLogEvents.incrementLaunchCount(Result.this, "result_bd_no_clicked");
                if (no != null) {
                    no.setSelected(true);
                }
                if (dialog != null && dialog.isShowing()) {
                    safeDismiss(dialog);
                }
            });
        }
        dialog.show();
    }

    /**
     * Dismisses only a showing dialog and swallows exceptions, such as one thrown when the window
     * has already been detached.
     */
    private void safeDismiss(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes the face-dance video where onPause stopped it, restarts the app if remote config has
     * gone missing, and unlocks the screen for a user who became premium meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
            if (videoOutputImage != null) {
                videoOutputImage.seekTo(currentPosition); // Seek to the saved position
                videoOutputImage.start();                // Resume playback
            }
        }
        // After 500 ms the app restarts from its launcher activity if remote config, its baby URL
        // or its face-swap data is missing; otherwise nothing happens.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getAiBabyFirst() != null && RemoteConfig.getOurRemote().getFaceSwapJson() != null) {

            } else {
                restartApp();
            }
        }, 500);
        // Read fresh here, so a purchase made on the premium screen takes effect when the user
        // returns.
        boolean isPremiumUser = CommonMethods.getInstance().isPremiumUser();

        if (isPremiumUser) {
            unlockUI(); // Remove restrictions if user purchased during result
        }
        if (isPremiumUser) {
            FrameLayout bannerLayout = findViewById(R.id.bannerHome);
            if (isPremiumUser) {
                bannerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes every lock overlay, dim and shade, makes save clickable again, starts the video
     * download if the video was only previewed, and hides the watermark and HD controls.
     */
    private void unlockUI() {
        // Hide any locks
        View lockOverlay = findViewById(R.id.lockOverlay);
        if (lockOverlay != null) {
            lockOverlay.setVisibility(View.GONE);
            lockOverlay.setOnClickListener(null); // Remove click listener
        }

        View lockOverlayVideo = findViewById(R.id.lockOverlayVideo);
        // Read before the overlay is hidden, since it is what shows that the face-dance video was
        // only streamed and still has to be downloaded.
        boolean videoWasLocked = lockOverlayVideo != null && lockOverlayVideo.getVisibility() == View.VISIBLE;
        if (lockOverlayVideo != null) {
            lockOverlayVideo.setVisibility(View.GONE);
            lockOverlayVideo.setOnClickListener(null);
        }

        View videoShade = findViewById(R.id.videoShade);
        if (videoShade != null) {
            videoShade.setVisibility(View.GONE);
        }

        // Re-enable CardView
        CardView cardView = findViewById(R.id.cardView);
        if (cardView != null) {
            cardView.setAlpha(1f); // Fully opaque
        }

        // Enable Save button
        if (save != null) {
            // Example: for a face dance with no download yet, videoPending is true, so save stays
            // disabled and shaded until saveVideoFromUrl finishes; for any other result save is
            // enabled at once.
            boolean videoPending = Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance") && videoSavedPath.isEmpty();
            save.setEnabled(!videoPending);
            save.setAlpha(1f);
            save.setClickable(true);
            if (!videoPending) {
                save.setForeground(null); // Removes the "shade" effect
            }
        }
        // Starts the real download that the locked branch of onCreate skipped.
        if (videoWasLocked && Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
            String resultImage = getIntent().getStringExtra("resultImageId");
            String fullUrl = RemoteConfig.getOurRemote().getFaceDanceDown() + resultImage;
            saveVideoFromUrl(fullUrl);
        }
        // Hide watermark-related UI
        if (watermarkClose != null) {
            watermarkClose.setVisibility(View.GONE);
        }

        if (watermarkLayNew != null) {
            watermarkLayNew.setVisibility(View.GONE);
        }
    }

    /**
     * Relaunches the app's launch activity in a new task and finishes this screen; it does nothing
     * if there is no launch intent or the activity is going away.
     */
    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null && !isFinishing() && !isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            safeFinish();
        }
    }


    /**
     * Stores the playback position before pausing so onResume can continue from it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Objects.equals(getIntent().getStringExtra("fromOption"), "faceDance")) {
            if (videoOutputImage != null && videoOutputImage.isPlaying()) {
                currentPosition = videoOutputImage.getCurrentPosition(); // Save the current position
                videoOutputImage.pause();
            }
        }
    }

    /**
     * Logs a screen_view event with the given screen name and the activity's simple class name.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle logScreenViewEvent = new Bundle();
        logScreenViewEvent.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        logScreenViewEvent.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, logScreenViewEvent);

    }


    /**
     * Closes the back confirmation dialog so its window does not outlive the activity, and clears
     * the uploaded path held in CommonMethods.
     */
    @Override
    protected void onDestroy() {

        if (dialog != null && dialog.isShowing()) {
            safeDismiss(dialog);
        }
        if (CommonMethods.getInstance() != null)
            CommonMethods.getInstance().setUserUploadedPath("");
        super.onDestroy();
    }

    /**
     * Cancelable loading dialog shown while the face-dance video downloads or the preview
     * prepares.
     */
    public void loadingDialog() {
        if (isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(Result.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_age_dialog);

        loadingDialog.setCancelable(true);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);

        }
        loadingDialog.show();

    }

    /**
     * Skips the dismiss when the activity is finishing or destroyed, since the download can
     * complete after the user has left.
     */
    private void dismissProcessingDialog() {
        if (isFinishing() || isDestroyed()) {
            return; //Avoid calling dismiss if activity is finished
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                safeDismiss(loadingDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any exception thrown while dispatching a touch is printed and the event reported as not
     * handled, instead of reaching the caller.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Non-cancelable dialog whose only button opens the premium screen with the after-result
     * action.
     */
    private void showPremiumDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_premium_lock);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        CardView btnUpgrade = dialog.findViewById(R.id.btnUpgrade);
        btnUpgrade.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, PremiumScreenCat.class);
            intent.putExtra("enablePremiumFlowAndChooseAction", "afterGettingResultPremium");
            startActivity(intent);
        });

        dialog.show();
    }

    /**
     * The flag is set before starting the activity and cleared one second later, so taps within
     * that second are ignored.
     */
    private void openPremiumScreen() {
        if (isPremiumOpening) return; // already opening

        isPremiumOpening = true;

        Intent intent = new Intent(this, PremiumScreenCat.class);
        intent.putExtra("eventsAction", "result");
        intent.putExtra("enablePremiumFlowAndChooseAction", "afterGettingResultPremium");
        startActivity(intent);

        // reset after 1 second (safety)
        new Handler(Looper.getMainLooper()).postDelayed(() -> isPremiumOpening = false, 1000);
    }

}
