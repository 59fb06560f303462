/*
 * Shows one generated face-pack image, lets the user save it to the public Pictures/FacePackBaby
 * folder with or without a watermark, then share the saved file. onCreate reads the image string
 * and its list from the intent, finds its index, and sets the watermark button's visibility from
 * several flags plus the static watchAdArray. The save card has two modes keyed on its label text:
 * before a save it writes a JPEG, and afterwards it shares the path kept in saveImagePath. A
 * rewarded ad, reached through a confirmation dialog, unlocks the current index, hides the
 * watermark button and restores save mode. Back finishes the activity directly or asks for
 * confirmation first.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.myTouch.MultiTouchListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FacePackIndividualResultImage extends AppCompatActivity {
    /**
     * Indices whose watermark was unlocked by an earned reward. Being static, the list outlives
     * this activity within the process, so reopening the same index hides the watermark button
     * again; an index is appended once per earned reward, so duplicates can occur.
     */
    static ArrayList<Integer> watchAdArray = new ArrayList<>();
    /**
     * Index of the selected string in imageList. It stays 0 when the extras or the list are
     * absent; indexOf gives -1 when the string is not in the list, e.g. list [a, b] with selection
     * c, and -1 is then the key checked and stored in watchAdArray.
     */
    int position = 0;
    /**
     * Its visibility is read back as state: the save handler writes a watermarked file exactly
     * when this view is VISIBLE.
     */
    private LinearLayout watermarkClosePack;
    /**
     * Absolute path of the most recent file written by a save; null until a save reaches
     * setSaveImagePath, and read by the share branch.
     */
    private String saveImagePath;
    /**
     * The label text doubles as the screen's mode: once it equals the share_pack_image string, the
     * save card and back button treat the image as already saved.
     */
    private TextView generatePackTextView;
    /**
     * Holds the "selectItemUrl" extra, used both as the Glide load source and as the value
     * searched for in imageList.
     */
    private String selectedImagePostion;
    private ImageView outputImage, backFpackPreview;
    private CardView savePackImage;
    private List<String> imageList;

    /**
     * The system creates activities through this no-argument constructor; all setup happens in
     * onCreate.
     */
    public FacePackIndividualResultImage() {
    }

    public String getSaveImagePath() {
        return saveImagePath;
    }

    public void setSaveImagePath(String saveImagePath) {
        this.saveImagePath = saveImagePath;
    }

    /**
     * Assigned in onCreate and used by logScreenView from onResume, which Android always runs
     * after onCreate.
     */
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_face_pack_individual_result_image);
        setStatusBarBackground();
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        FirebaseLogEvents.incrementLaunchCount(this, "face_pack_individual_result_screen_shown");
        outputImage = findViewById(R.id.outputImage);
        backFpackPreview = findViewById(R.id.backFpackPreview);
        watermarkClosePack = findViewById(R.id.watermarkClosePack);
        savePackImage = findViewById(R.id.savePackImage);
        generatePackTextView = findViewById(R.id.generatePack);
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().isPremiumUser()) {
                watermarkClosePack.setVisibility(View.GONE);
            }
        }
        Intent intent = getIntent();
        // Image loading, the watermark and save listeners and the save-card state are all set up
        // only when the extra is present; without it only the back arrow is wired.
        if (intent != null && intent.hasExtra("selectItemUrl")) {
            imageList = intent.getStringArrayListExtra("imageList");
            selectedImagePostion = intent.getStringExtra("selectItemUrl");
            if (selectedImagePostion != null) {
                if (imageList != null && !imageList.isEmpty()) {
                    // Lookup is skipped for a null selection or an empty list, leaving position at
                    // 0.
                    position = imageList.indexOf(selectedImagePostion);
                }
            }
            Log.d("selectItemUrl", "onCreate: " + selectedImagePostion);
            if (selectedImagePostion != null) {
                // Glide loads the string asynchronously into the view; the saves load it again
                // separately as a Bitmap.
                Glide.with(this).load(selectedImagePostion).into(outputImage);
            }
            // The same touch listener instance is bound to outputImage, the view it was
            // constructed with.
            MultiTouchListener2 listener2 = new MultiTouchListener2(this, outputImage);
            outputImage.setOnTouchListener(listener2);
            watermarkClosePack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_clicked_to_remove_watermark");
                    // The position field is read when the button is clicked, not when the listener
                    // is created.
                    adtoremove(position);
                }
            });

            // The following three checks run in order and the last one to touch visibility wins.
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().watchedRewardAdInIndivusalActivity()) {
                    watermarkClosePack.setVisibility(View.GONE);
                }
            }
            // This check always sets a visibility, so it overrides the earlier premium and
            // reward-flag hides: an index not in watchAdArray becomes VISIBLE again, and only the
            // purchasedPack check after it can hide the button once more.
            if (watchAdArray.contains(position)) {
                watermarkClosePack.setVisibility(View.GONE);
            } else {
                watermarkClosePack.setVisibility(View.VISIBLE);
            }
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().purchasedPack()) {
                    watermarkClosePack.setVisibility(View.GONE);
                }
            }
            savePackImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share mode: a save already finished here, so the stored file is shared
                    // rather than a second copy written.
                    if (generatePackTextView.getText().equals(getString(R.string.share_pack_image))) {
                        if (getSaveImagePath() != null) {
                            shareImage(getSaveImagePath());
                        } else {
                            Log.d("PackShare", "onClick: failed ");
                        }
                    } else {
                        // Nothing is saved while the category name is missing. The name is
                        // lowercased into the event key, e.g. "Cute" gives
                        // face_pack_individual_cute_image_saved_with_watermark.
                        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFacePackSelectedCatName() != null) {
                            String facePackSelectedCatName = CommonMethods.getInstance().getFacePackSelectedCatName();
                            // The watermark button's current visibility decides which save path
                            // runs.
                            if (watermarkClosePack.getVisibility() == View.VISIBLE) {
                                FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_" + facePackSelectedCatName.toLowerCase() + "_image_saved_with_watermark");
                                saveImageWithWatermark(selectedImagePostion);
                            } else {
                                FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_" + facePackSelectedCatName.toLowerCase() + "_image_saved_without_watermark");
                                saveImage(selectedImagePostion);
                            }
                        }
                    }
                }
            });

            if (CommonMethods.getInstance() != null) {
                // When this flag is set the save card gets a shaded overlay and stops taking
                // clicks; the watch-ad option clears the overlay and a rewarded dismissal makes it
                // clickable again.
                if (CommonMethods.getInstance().isPurchasedPackedSaveClick()) {
                    savePackImage.setForeground(new ColorDrawable(ContextCompat.getColor(FacePackIndividualResultImage.this, R.color.shade)));
                    savePackImage.setClickable(false);
                }
            }
        }
        backFpackPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow follows the same finish-or-confirm
                // rules; the slide transition is applied even when that only opens the exit
                // dialog.
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Sends a SCREEN_VIEW event carrying the given screen name and the activity's simple class
     * name, e.g. FacePackIndividualResultImage.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        this.mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the share chooser or a full-screen ad logs
        // another screen view.
        logScreenView(this, "FacePackIndividualResult");
    }

    /**
     * Asks whether to watch a rewarded ad to remove the watermark. The isFinishing guard stops a
     * dialog from being attached to an activity that is going away.
     */
    private void adtoremove(int postion) {
        if (!isFinishing()) {
            Dialog watchRewaradDialog = new Dialog(FacePackIndividualResultImage.this);
            watchRewaradDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            watchRewaradDialog.setContentView(R.layout.ask_to_watch_ad_watermark);
            Window window = watchRewaradDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.RatingDialogAnimation);
            }
            // requireNonNull throws if the dialog has no window; the earlier null check only
            // protected the styling calls.
            Objects.requireNonNull(watchRewaradDialog.getWindow()).setGravity(Gravity.CENTER);
            watchRewaradDialog.setCancelable(true);
            watchRewaradDialog.show();
            LinearLayout layout1 = watchRewaradDialog.findViewById(R.id.watchAdandremove);
            ImageView cancelButton = watchRewaradDialog.findViewById(R.id.cancel_dialog);
            ImageView processingView = watchRewaradDialog.findViewById(R.id.processing);
            FirebaseLogEvents.incrementLaunchCount(this, "face_pack_individual_remove_watermark_dialog_shown");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                        watchRewaradDialog.dismiss();
                        FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_remove_watermark_dialog_cancel_clicked");
                    }
                }
            });
            // The overlay is cleared before the ad starts, and the dialog closes whether or not an
            // ad is actually available.
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePackImage.setForeground(null);
                    watchAdtoremowatrmark(postion);
                    FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_remove_watermark_dialog_clicked_to_watch_ad");
                    if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                        watchRewaradDialog.dismiss();
                    }
                }
            });
            // Cancellation by back or an outside tap is possible because the dialog is cancelable;
            // the isShowing check skips dismiss on a dialog that is already closing.
            watchRewaradDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_remove_watermark_dialog_cancelled");
                    if (watchRewaradDialog != null && watchRewaradDialog.isShowing()) {
                        watchRewaradDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Uses the rewarded ad held by the Splash instance; when that instance or its ad is null
     * nothing is shown and the watermark stays.
     */
    private void watchAdtoremowatrmark(int position) {
        if (Splash.splashInstance != null) {
            showRewardAdHere(Splash.splashInstance.rewardedAdloaded, this, position);
        }
    }

    /**
     * Confirmation shown on back before a save: yes finishes the activity, no only closes the
     * dialog.
     */
    private void exitDialog() {
        if (!isFinishing()) {
            final Dialog dialog = new Dialog(FacePackIndividualResultImage.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_confirmation);
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The animation style is written straight into the window attributes before show,
            // which is when it takes effect.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
            final CardView yesButton = dialog.findViewById(R.id.yesBtn);
            final CardView no = dialog.findViewById(R.id.noBtn);
            TextView textWithExit = dialog.findViewById(R.id.textOnExitDialog);
            textWithExit.setText(R.string.to_prevent_losing_your_images_save_them_before_exiting);
            FirebaseLogEvents.incrementLaunchCount(this, "face_pack_individual_exit_dialog_shown");
            // Load native ad
            final FrameLayout nativeExit = dialog.findViewById(R.id.nativeAD);
            if (CommonMethods.getInstance() != null) {
                if (!CommonMethods.getInstance().isPremiumUser()) {
                    // Posting to the main looper delays the ad load until after this method
                    // returns, so it starts after dialog.show at the end. With no CommonMethods
                    // instance the ad is neither loaded nor hidden.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            NativeAd.loadNativeAd(FacePackIndividualResultImage.this, nativeExit, getString(R.string.admob_native), getString(R.string.admob_native));
                        }
                    });
                } else {
                    nativeExit.setVisibility(View.GONE);
                }
            }

            // findViewById returns null when the layout has no such id, so each listener is wired
            // only for a button that exists.
            if (yesButton != null) {
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_exit_dialog_yes_clicked");
                        if (dialog != null && dialog.isShowing()) {
                            // The dialog is dismissed before finish so its window is not left
                            // attached to a destroyed activity.
                            dialog.dismiss();
                        }
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                });
            }
            if (no != null) {
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (no != null) {
                            // Gives the card its selected state just before the dialog closes.
                            no.setSelected(true);
                        }
                        FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_exit_dialog_no_clicked");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                });
            }
            dialog.show();
        }
    }


    /**
     * Draws the gradient drawable behind a transparent status bar.
     */
    private void setStatusBarBackground() {
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(this, R.drawable.status_bar_gradient);

        // Set the status bar flags and color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added
        // first; transparency lets the window background show through.
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Set the window background drawable
        window.setBackgroundDrawable(background);
    }

    @Override
    public void onBackPressed() {
        FirebaseLogEvents.incrementLaunchCount(FacePackIndividualResultImage.this, "face_pack_individual_back_button_clicked");
        if (CommonMethods.getInstance() != null) {
            // The purchased-save flag is checked first and skips the confirmation entirely.
            if (CommonMethods.getInstance().isPurchasedPackedSaveClick()) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
        }
        // Already saved, so nothing would be lost and the activity closes at once.
        if (generatePackTextView.getText().equals(getString(R.string.share_pack_image))) {
            Log.d("OnPackIndBack", "onBackPressed: 1");
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            Log.d("OnPackIndBack", "onBackPressed: 1");
            // Not yet saved, so the user is asked to confirm before leaving.
            exitDialog();
        }
    }

    /**
     * Reloads the image as a Bitmap and writes it as JPEG at quality 80 to
     * Pictures/FacePackBaby/IMG_<current millis>.jpg. On success it records the path, asks the
     * media scanner to index the file, switches the card to share mode and shows a toast. On
     * IOException it only logs, leaving the label and saveImagePath unchanged.
     */
    private void saveImage(String imagePosition) {
        Glide.with(this)
                .asBitmap()
                .load(imagePosition)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File directory = new File(sdCard, "FacePackBaby");

                            if (!directory.exists()) {
                                // The result of mkdirs is ignored; if the folder still cannot be
                                // created the FileOutputStream constructor throws and the catch
                                // below handles it.
                                directory.mkdirs();
                            }

                            // Millisecond timestamps keep names distinct for saves made at
                            // different times.
                            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                            File imageFile = new File(directory, fileName);

                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            // The path is recorded only after the stream has been flushed and
                            // closed.
                            setSaveImagePath(imageFile.getAbsolutePath());

                            // Scanning registers the new file with the media store so gallery apps
                            // can list it; no completion handling is needed.
                            MediaScannerConnection.scanFile(FacePackIndividualResultImage.this,
                                    new String[]{imageFile.getAbsolutePath()},
                                    null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            // Handle scan completion if needed
                                        }
                                    });

                            // Switching the label puts the card and the back button into share
                            // mode.
                            generatePackTextView.setText(R.string.share_pack_image);
                            generatePackTextView.setBackground(ContextCompat.getDrawable(FacePackIndividualResultImage.this, R.drawable.play_store_bg));

                            Toast.makeText(FacePackIndividualResultImage.this, R.string.pack_photo_saved_successfully, Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            Log.d("whileSavingGotAnIssue", "onResourceReady: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Handle cleanup if necessary
                    }
                });
    }

    /**
     * Same save as saveImage, but the image is first drawn onto a new bitmap with the watermark
     * drawable stamped near the bottom-right corner. For a 1024x1024 image at density 3.0 the
     * margin is 90 px, so the 200x90 mark is drawn at x = 1024-200-90 = 734 and y = 1024-90-90 =
     * 844.
     */
    private void saveImageWithWatermark(String imageUrl) {
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // Step 1: Resize the watermark once
                            int watermarkWidth = 200;
                            // The watermark gets a fixed pixel size whatever the image size, so it
                            // covers a larger share of smaller images.
                            int watermarkHeight = 90;
                            Bitmap scaledWatermark = BitmapFactory.decodeResource(getResources(), R.drawable.watermark);
                            // filter false uses nearest-neighbour scaling, with no smoothing.
                            scaledWatermark = Bitmap.createScaledBitmap(scaledWatermark, watermarkWidth, watermarkHeight, false);

                            // Step 2: Create a new bitmap for the composite image
                            Bitmap compositeBitmap = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), resource.getConfig());
                            Canvas canvas = new Canvas(compositeBitmap);
                            Paint paint = new Paint();

                            // Draw the original image on the canvas
                            canvas.drawBitmap(resource, 0, 0, paint);

                            // Step 3: Calculate position for the watermark
                            int watermarkMargin = (int) (30 * getResources().getDisplayMetrics().density); // 30dp in pixels
                            // When the image is narrower than the watermark plus margin the
                            // position goes negative, e.g. 250 px wide at density 3.0 gives
                            // 250-200-90 = -40, and the left part of the mark is clipped.
                            int rightPosition = resource.getWidth() - scaledWatermark.getWidth() - watermarkMargin; // 30dp from the right side
                            int bottomPosition = resource.getHeight() - scaledWatermark.getHeight() - watermarkMargin; // 30dp from the bottom

                            // Step 4: Draw the resized watermark onto the composite bitmap
                            canvas.drawBitmap(scaledWatermark, rightPosition, bottomPosition, paint);

                            // Step 5: Save the composite bitmap as an image file
                            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File directory = new File(sdCard, "FacePackBaby");
                            if (!directory.exists()) {
                                directory.mkdirs();
                            }

                            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                            File file = new File(directory, fileName);

                            // Here the path is recorded before the bytes are written, so an
                            // IOException during writing still leaves saveImagePath pointing at
                            // this file while the label stays in save mode.
                            setSaveImagePath(file.getAbsolutePath());
                            // Save the composite image from the memory to the path
                            FileOutputStream oStream = new FileOutputStream(file);
                            compositeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, oStream);
                            oStream.flush();
                            oStream.close();

                            // Notify the system that a new file has been created
                            MediaScannerConnection.scanFile(FacePackIndividualResultImage.this,
                                    new String[]{file.getAbsolutePath()},
                                    null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String s, Uri uri) {
                                            // Handle scan completion
                                        }
                                    });

                            // Enters share mode, the same state saveImage sets.
                            generatePackTextView.setText(R.string.share_pack_image);
                            generatePackTextView.setBackground(ContextCompat.getDrawable(FacePackIndividualResultImage.this, R.drawable.play_store_bg));

                            Toast.makeText(FacePackIndividualResultImage.this, R.string.pack_photo_saved_successfully, Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            Log.d("whileSavingGotAnIssue", "onResourceReady: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Handle cleanup if necessary
                    }
                });
    }

    /**
     * Shares a saved JPEG with a promo text naming the app and linking its own Play Store page. It
     * checks the path and file first and shows a toast when either fails.
     */
    private void shareImage(String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            Toast.makeText(this, R.string.image_path_is_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            Toast.makeText(this, "Image file not found", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String appPackageName = getPackageName();
            String animeStoreLink = "I am using " + getResources().getString(R.string.app_name) + ". Install from Play Store: ";
            String playStoreLink = "https://play.google.com/store/apps/details?id=" + appPackageName;
            String shareText = animeStoreLink + playStoreLink;

            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared for the app; getUriForFile throws if the file lies outside that provider's
            // configured paths, which the catch below turns into a toast.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText); // Include the text with the share
            // The receiving app needs this grant to read the content URI, since it cannot open the
            // file path itself.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Failure to start the chooser is caught by the same handler, which shows a toast.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            Log.e("ShareImageError", "Error while sharing the image: " + e.getMessage());
            Toast.makeText(this, "Failed to share the image", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the given rewarded ad and, only once a reward is earned, unlocks the watermark for
     * position. With a null ad it does nothing; the activity argument is used only to show the ad.
     */
    public void showRewardAdHere(RewardedAd rewardedAd, Activity activity, int position) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Splash.replaceShownRewardAd();
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The dismissal callback is attached only after the reward is earned. Closing
                    // the ad early therefore leaves the watermark; the callback set before showing
                    // still clears and reloads the shared ad.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("ContentValues", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Splash.replaceShownRewardAd();

                            // Returns to save mode, so an image already saved with the watermark
                            // can be saved again without it.
                            generatePackTextView.setText(R.string.save_image);
                            generatePackTextView.setBackground(ContextCompat.getDrawable(FacePackIndividualResultImage.this, R.drawable.new_btn_gradient));

                            if (CommonMethods.getInstance() != null) {
                                // The global flag is what onCreate checks when this screen is
                                // opened again.
                                CommonMethods.getInstance().setWatchedRewardAdInIndivusalActivity(true);
                            }
                            // Records the unlocked index for later openings; rewarding the same
                            // index twice adds it twice.
                            watchAdArray.add(position);

                            // Undoes the click lock that onCreate applies when the purchased-save
                            // flag is set.
                            savePackImage.setEnabled(true);
                            savePackImage.setClickable(true);
                            // Hiding the button makes the next save take the watermark-free path.
                            watermarkClosePack.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Called when ad fails to show.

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
}
