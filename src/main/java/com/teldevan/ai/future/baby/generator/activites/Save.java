package com.teldevan.ai.future.baby.generator.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.RestictRatingShowManager;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.Rating;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.util.Objects;

/**
 * Save Activity - Displays saved baby predictions (images/videos) with sharing functionality
 * This activity shows the generated baby prediction and provides options to share
 * it on messaging or social media apps, or to return to the home screen.
 */
public class Save extends AppCompatActivity {

    // UI Components
    private ImageView whatsapp, instagram, facebook, shareSave, backSave, imageSaved;
    VideoView videoLayout; // Video view for displaying saved prediction videos
    /**
     * Field shared by the Instagram and Facebook share methods. shareImageAnyWhere declares its
     * own local instead.
     */
    private Uri imgUri = null; // URI for image sharing
    private String shareIntentText; // Text to share with images
    /**
     * Despite the extra being named "savedVideoPath", this path is also the image that is
     * displayed and the file every share button sends.
     */
    private String savePath; // Path to the saved file

    /**
     * Dispatches touch events to all views in the hierarchy
     * @param ev The motion event
     * @return true if event was handled
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while a view handles a touch is logged and swallowed; the event is
        // then reported as not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called when activity is first created
     * Initializes UI components and loads saved content
     * @param savedInstanceState The saved instance state Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // Log screen view for analytics
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_save");

        // Handle window insets (status bar, navigation bar)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialize UI components
        imageSaved = findViewById(R.id.imageSaved);
        whatsapp = findViewById(R.id.whatsapp);
        instagram = findViewById(R.id.instagram);
        facebook = findViewById(R.id.facebook);
        shareSave = findViewById(R.id.shareSave);
        videoLayout = findViewById(R.id.videoLayout);
        backSave = findViewById(R.id.backSave);

        // Set click listener for home navigation
        findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_home_clicked");

                // Create intent to start MainActivity with clear task flags
                Intent intent = new Intent(v.getContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, this one included, so
                // back from MainActivity does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                v.getContext().startActivity(intent);

                // Reset all user inputs and photos
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                    CommonMethods.getInstance().setStoreMotherImage(null);
                    CommonMethods.getInstance().setStoreFatherImage(null);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(false);
                    SelectedMotherImage.clearSharePreferenceFile(Save.this);
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Get saved file path from intent
        savePath = getIntent().getStringExtra("savedVideoPath");

        // Display saved content based on type (video or image)
        if (getIntent().hasExtra("type")) {
            // Only the value "Video" sets up the player. A "type" extra with any other value skips
            // both branches, and the image is loaded only when "type" is absent.
            if (Objects.equals(getIntent().getStringExtra("type"), "Video")) {
                // Show and play video content
                videoLayout.setVisibility(View.VISIBLE);
                imageSaved.setVisibility(View.GONE);

                // savePath must be non-null here, since new File(null) throws
                // NullPointerException.
                Uri videoPath = Uri.fromFile(new File(savePath));
                videoLayout.setVideoURI(videoPath);

                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoLayout);
                videoLayout.setMediaController(mediaController);

                // start() only records the request to play. VideoView prepares asynchronously, so
                // the prepared listener set below still runs and turns looping on.
                videoLayout.start();

                // Set video to loop
                videoLayout.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                    }
                });
            }
        } else {
            // Show and load image content using Glide
            videoLayout.setVisibility(View.GONE);
            imageSaved.setVisibility(View.VISIBLE);
            Glide.with(this).load(savePath).into(imageSaved);
        }

        // Show native ad if user is not premium and ads are enabled
        FrameLayout nativeAdLayout = findViewById(R.id.nativeAD);
        // Ads load only for a non-premium user when the remote flag allows them. The layout is
        // hidden when the user is premium or CommonMethods is null, and stays visible but unfilled
        // when a non-premium user has the flag off.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADInSaveScreen()) {
                NativeAd.smallNativead(Save.this, nativeAdLayout,
                        getString(R.string.high_admob_native_save_screen),
                        getString(R.string.admob_native_save_screen));
            }
        } else {
            nativeAdLayout.setVisibility(View.GONE); // Hide ads for premium users
        }

        // Prepare sharing text with app promotion
        String packageName = getApplicationContext().getPackageName();
        // The store link uses this build's own package name, so it points at the listing matching
        // the installed app.
        shareIntentText = "Hey There I just tried AI Baby Generator, You can download "
                + getResources().getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + packageName;

        // Set click listeners for social media sharing
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_facebook_clicked");
                facebook.setSelected(true);
                shareImageOnfacebook();
            }
        });

        // Set up back button functionality
        backSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_back_clicked");

                // Handle navigation based on source activity
                if (getIntent().hasExtra("resultFrom")) {
                    String checkIntent = getIntent().getStringExtra("resultFrom");
                    // When opened from Splash, this screen is replaced by MainActivity instead of
                    // popping the back stack.
                    if (checkIntent != null && checkIntent.equals("Splash")) {
                        // Navigate to main activity if coming from splash
                        Intent mainScreenIntent = new Intent(Save.this, MainActivity.class);
                        startActivity(mainScreenIntent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        onBackPressed();
                    }
                } else {
                    onBackPressed();
                }
            }
        });

        // Set click listeners for other sharing options
        shareSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_share_clicked");
                shareImageAnyWhere();
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_instagram_clicked");
                shareImageOnInstagram();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Save.this, "save_whatsapp_clicked");
                shareImageOnWhatsapp();
            }
        });

        // Show rating dialog if coming from result and user hasn't rated
        String from = getIntent().getStringExtra("from");
        // The rating dialog is offered only when arriving from "Result" and the rating manager
        // records no rating yet.
        if (from != null && "Result".equals(from) &&
                !RestictRatingShowManager.getInstance(this).isGiveRating()) {
            Rating.ratingDialog(this);
        }
    }

    /**
     * Called when activity resumes
     * Verifies remote configuration data is available and restarts app if missing
     */
    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        // After 500 ms, a null remote config or a null getAiBabyFirst or getFaceSwapJson value
        // restarts the whole app.
        handler.postDelayed(() -> {
            // Check if critical remote config data is missing
            if (RemoteConfig.getOurRemote() == null ||
                    RemoteConfig.getOurRemote().getAiBabyFirst() == null ||
                    RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    /**
     * Restarts the application
     */
    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    /**
     * Shares the saved image on WhatsApp
     * Uses FileProvider to securely share files
     */
    private void shareImageOnWhatsapp() {
        String packageName = getApplicationContext().getPackageName();

        // Only a null path is rejected here; the file's existence is not checked before building
        // the URI.
        if (savePath == null) {
            Toast.makeText(this, "Image file not found", Toast.LENGTH_SHORT).show();
            return;
        }

        File imageFile = new File(savePath);

        // The authority must match the FileProvider declared for this app as package name plus
        // ".fileprovider". getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri imgUri = FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                imageFile
        );

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(Objects.equals(getIntent().getStringExtra("type"), "Video") ? "video/*" : "image/*");
        // setPackage limits delivery to WhatsApp. If it is not installed, startActivity throws
        // ActivityNotFoundException, which is handled below.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        // The grant lets the receiving app read this content URI for the share without any storage
        // permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the saved image on Instagram
     */
    private void shareImageOnInstagram() {
        if (savePath != null) {
            File imageFile = new File(savePath);
            if (imageFile.exists()) {
                Log.d("SaveActivity", "File exists: " + savePath);
                String packageName = getApplicationContext().getPackageName();
                imgUri = FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider", // Always append .fileprovider
                        imageFile
                );
            } else {
                Log.e("SaveActivity", "File does not exist: " + savePath);
            }
        }
        // Reached when the path is null or the file is missing and no URI was built earlier in
        // this activity.
        if (imgUri == null) {
            Toast.makeText(this, "Error: Image URI is null", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(Objects.equals(getIntent().getStringExtra("type"), "Video") ? "video/*" : "image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Delivery is limited to Instagram; if it is absent, the catch below shows a toast.
        shareIntent.setPackage("com.instagram.android");

        try {
            startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Instagram is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the saved image on Facebook
     */
    private void shareImageOnfacebook() {
        if (savePath != null) {
            File imageFile = new File(savePath);
            if (imageFile.exists()) {
                Log.d("SaveActivity", "File exists: " + savePath);
                String packageName = getApplicationContext().getPackageName();
                imgUri = FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider", // Always append .fileprovider
                        imageFile
                );
            } else {
                Log.e("SaveActivity", "File does not exist: " + savePath);
            }
        } else {
            Log.e("SaveActivity", "savePathisnull: " + savePath);

        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(Objects.equals(getIntent().getStringExtra("type"), "Video") ? "video/*" : "image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Delivery is limited to the Facebook app; if it is absent, the catch below shows a toast.
        shareIntent.setPackage("com.facebook.katana");

        try {
            startActivity(shareIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Facebook have not been installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares image through any available app
     * Uses app chooser to let user select sharing app
     */
    public void shareImageAnyWhere() {
        // The local variable shadows the field, so only a file found on this call is shared.
        Uri imgUri = null; // Local variable to hold the URI

        if (savePath != null) {
            File imageFile = new File(savePath);
            if (imageFile.exists()) {
                Log.d("SaveActivity", "File exists: " + savePath);
                String packageName = getApplicationContext().getPackageName();
                imgUri = FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider",
                        imageFile
                );
            } else {
                Log.e("SaveActivity", "File does not exist: " + savePath);
            }
        }

        // Check if the URI is valid
        if (imgUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(Objects.equals(getIntent().getStringExtra("type"), "Video") ? "video/*" : "image/*");

            // Only add text if it's not null or empty
            if (shareIntentText != null && !shareIntentText.isEmpty()) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
            }

            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Try to start the intent
            try {
                // The chooser lists every app that accepts ACTION_SEND with an image stream and
                // lets the user pick one.
                startActivity(Intent.createChooser(shareIntent, "Share image via"));
            } catch (ActivityNotFoundException e) {
                // imageSaved anchors the Snackbar, so the guard keeps make() from receiving a null
                // view.
                if (imageSaved != null) {
                    Snackbar snackbar = Snackbar.make(imageSaved, "Select app not found to share image", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                    snackbar.show();
                }
            }
        } else {
            // Show error message
            if (imageSaved != null) {
                Snackbar snackbar = Snackbar.make(imageSaved, "Please try after some time.", Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                snackbar.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. A screen opened from Splash then
        // starts MainActivity, and the slide animation is applied in either case.
        super.onBackPressed();
        finish();
        if (getIntent().hasExtra("resultFrom")) {
            String checkIntentt = getIntent().getStringExtra("resultFrom");
            if (checkIntentt != null && checkIntentt.equals("Splash")) {
                Intent mainScreeenIntent = new Intent(Save.this, MainActivity.class);
                startActivity(mainScreeenIntent);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
