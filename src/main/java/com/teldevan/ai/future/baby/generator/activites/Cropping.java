/*
 * Lets the user crop a gallery image to a square, checks with ML Kit that the crop shows exactly
 * one face, and saves it as a JPEG whose path is handed back to the screen that opened the
 * cropper. onCreate takes the URI held by CommonMethods, decodes it with sampling and EXIF
 * rotation, shrinks it to fit 720x1080 and shows it in the cropper. Pressing crop starts a chain
 * of AsyncTasks: BitmapProcessingTask scales the crop to 800x800, detectFaces counts faces, and
 * bitmapToUri writes the file, stores its path according to the launching intent's extras and
 * finishes with RESULT_OK. A loading dialog covers the chain. The no-face and many-face dialogs
 * both end by leaving the screen.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedFatherImage;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Screen activity for cropping. resizedBitmap holds the upright, size-capped image, and each
 * rotation is computed from it afresh. The crop button is disabled while one crop is being
 * processed.
 */
public class Cropping extends AppCompatActivity {
    private CardView crop;
    public FirebaseAnalytics mFirebaseAnaytics;
    private Bundle cropAnlyticsBundle = new Bundle();
    public Bitmap selectedBitmap;
    private CropImageView cropImageView;
    private Dialog loadingDialog;
    private Dialog moreThanOneFace;
    private Dialog noFaceFound;
    private Bitmap resizedBitmap;
    private ImageView rotate;

    private Uri imageUri;
    /**
     * Angles applied to resizedBitmap on successive rotate clicks. Each one is measured from the
     * unrotated image, not added to the last rotation, so the clicks show 90, 180, 270 and then
     * 360, which is upright again, before the cycle repeats.
     */
    private final int[] rotationAngles = {90, 180, 270,360};
    /**
     * Index into rotationAngles for the next rotate click. It advances modulo 4 only when a
     * rotation succeeds.
     */
    private int currentRotationIndex = 0;

    /**
     * Any exception thrown while the view tree handles a touch is printed and swallowed. Returning
     * false then reports the event as not consumed instead of crashing the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {e.printStackTrace();}
        return false;
    }

    private ImageView cropBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropping);
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_crop");



        // Pads the root view by the system bar insets so the cropper and buttons are not drawn
        // under the status or navigation bar. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        crop = findViewById(R.id.crop);
        cropImageView = findViewById(R.id.cropImageView);
        rotate = findViewById(R.id.rotate);
        cropBack = findViewById(R.id.backCrop);
        FrameLayout nativeAdView = this.findViewById(R.id.nativeAdView);


        // The native ad is loaded only when CommonMethods exists, the user is not premium and
        // remote config enables the crop-screen ad. In every other case the ad container is hidden
        // so it takes no space.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADInCropScreen()) {
                NativeAd.smallNativead(this, nativeAdView, getString(com.teldevan.ai.future.baby.generator.R.string.high_admob_native_crop), getString(com.teldevan.ai.future.baby.generator.R.string.admob_native_crop_screen));
            }else {
                nativeAdView.setVisibility(View.GONE);
            }
        }else {
            nativeAdView.setVisibility(View.GONE);
        }

        // Locks the crop window to 1:1, so every crop is square. This is why the later fixed
        // 800x800 scaling keeps the face proportions.
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setAspectRatio(1, 1);


        // When there is no gallery URI, or it cannot be opened, only a toast is shown and the
        // screen stays open with an empty cropper. A decode failure, by contrast, shows a toast
        // and also finishes the activity.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getGalleryUri() != null) {
            imageUri = CommonMethods.getInstance().getGalleryUri();
            if (imageUri != null) {
                // Opening the stream once here means an unreachable or permission-blocked URI is
                // caught before the heavier two-pass decode runs.
                if (isImageUriValid(imageUri)) {
                    try {
                        // Returns a sampled, EXIF-upright bitmap. Failures arrive as an
                        // IOException, including permission errors that are wrapped as
                        // IOException, and are handled by the catch below.
                        Bitmap bitmap = handleSamplingAndRotationBitmap(this, imageUri);
                        if (bitmap != null) {
                            resizedBitmap = bitmap;

                            // Halve the image until it fits within 720x1080
                            if (resizedBitmap != null) {
                                // The power-of-two sample size can still leave the image above the
                                // cap, so it is halved repeatedly. For a 4000x3000 photo decoded
                                // at 2000x1500: halving gives 1000x750, and since the width is
                                // still above 720 it halves again to 500x375, and the loop stops.
                                while (resizedBitmap.getWidth() > 720 || resizedBitmap.getHeight() > 1080) {
                                    resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap,resizedBitmap.getWidth() / 2,resizedBitmap.getHeight() / 2, true);
                                }
                            }
                            if (resizedBitmap != null) {
                                cropImageView.setImageBitmap(resizedBitmap);
                            }
                        } else {
                            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (IOException e) {
                        Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                        finish();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
        }


        // Asks the window to draw the system bar backgrounds and clears translucent status.
        // Without both, setStatusBarColor would not take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bgColor));

        // The crop button starts enabled. The crop handler turns it off while a crop is in
        // progress and turns it back on only when the crop rectangle or cropped bitmap is
        // rejected.
        crop.setClickable(true);


        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Cropping.this, "crop_rotate_clicked");
                // Rotates resizedBitmap, the unrotated source, by the current angle. On the first
                // click the shown image is turned 90 degrees, on the second 180 degrees, and so
                // on. The cropper then holds the rotated copy, and getCroppedImage later cuts from
                // that copy.
                Bitmap rotatedBitmap = rotateBitmap(resizedBitmap, rotationAngles[currentRotationIndex]);
                if (rotatedBitmap != null) {
                    cropImageView.setImageBitmap(rotatedBitmap);
                    // Advancing only after a successful rotation keeps the index in step with what
                    // is on screen. For example, after the index 3 angle (360) it wraps to 0.
                    currentRotationIndex = (currentRotationIndex + 1) % rotationAngles.length;
                }else {
                    Log.d("rotateBitmap", "onClick: 1");
                }
            }
        });


        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button stops a second tap from starting a parallel chain of tasks
                // while this one runs.
                crop.setClickable(false);
                crop.setSelected(true);
                cropAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Crop");
                FirebaseLogEvents.incrementLaunchCount(Cropping.this, "crop_cropBut_clicked");

                // An empty or missing crop rectangle is rejected before cutting. This avoids a
                // zero-sized bitmap reaching the scaling and face detection steps.
                Rect cropRect = cropImageView.getCropRect();
                if (cropRect != null && cropRect.width() > 0 && cropRect.height() > 0) {
                    selectedBitmap = cropImageView.getCroppedImage();

                    if (selectedBitmap != null && selectedBitmap.getWidth() > 0 && selectedBitmap.getHeight() > 0) {
                        // The cropped square is stored in CommonMethods before face detection, so
                        // it is kept there even if the check later rejects it.
                        CommonMethods.getInstance().setSelectedBitmap(selectedBitmap);
                        // The loading dialog must exist before the tasks start, because
                        // detectFaces and BitmapProcessingTask dismiss it when they finish.
                        loadingDialog();
                        resizeAndDetectFaces(selectedBitmap);
                    } else {
                        crop.setClickable(true);
                        Toast.makeText(Cropping.this, "Failed to crop image. Try again.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    crop.setClickable(true);
                    Toast.makeText(Cropping.this, "Please select a valid crop area.", Toast.LENGTH_SHORT).show();
                }
            }

        });
        cropBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Crop");
                FirebaseLogEvents.incrementLaunchCount(Cropping.this, "crop_back_clicked");
                cropBack.setSelected(true);
                // onBackPressed already finishes the activity and sets the slide transition, so
                // the transition here is applied a second time, with the same animations.
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

    }

    /**
     * Starts the first background step. Its onPostExecute passes the 800x800 result on to
     * detectFaces on the main thread.
     */
    private void resizeAndDetectFaces(Bitmap originalBitmap) {
        new BitmapProcessingTask().execute(originalBitmap);
    }
    /**
     * Runs ML Kit face detection on a background thread. Tasks.await blocks until the detector's
     * Task completes and may not be called on the main thread. An execution or interrupt failure
     * yields null, which is treated the same as finding no face.
     */
    private void detectFaces(Bitmap bitmap) {
        new AsyncTask<Void, Void, List<Face>>() {
            @Override
            protected List<Face> doInBackground(Void... voids) {
                // A rotation of 0 is passed because the bitmap is already upright: EXIF
                // orientation was applied on load, and any rotate-button turn is baked into the
                // crop.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                FaceDetector detector = FaceDetection.getClient();
                try {
                    Task<List<Face>> faces = detector.process(image);
                    return Tasks.await(faces);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Face> faces) {
                // The three outcomes: zero faces or a failed detection shows the no-face dialog,
                // two or more faces shows the many-face dialog, and exactly one face saves the
                // file. In every case the loading dialog is dismissed afterwards.
                if (faces == null || faces.isEmpty()) {
                    noFace();
                } else if (faces.size() > 1) {
                    moreThanOneFaces();
                } else {
                    // The 800x800 bitmap that was checked is the one saved, not the full-size
                    // crop.
                    bitmapToUri(bitmap,currentRotationIndex);
                }
                dismissProcessingDialog();
            }
        }.execute();
    }

    /**
     * Off-main-thread scaling step of the crop chain. A missing input returns null, and then the
     * loading dialog is dismissed and only an error is logged.
     */
    private class BitmapProcessingTask extends AsyncTask<Bitmap, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            if (bitmaps.length == 0 || bitmaps[0] == null) {
                return null;
            }
            Bitmap originalBitmap = bitmaps[0];
            cropImageView.setFixedAspectRatio(true);
            // Scales to exactly 800x800 without keeping the aspect ratio. Because the crop is
            // locked to 1:1 this only resizes, for example a 500x500 crop is scaled up to 800x800.
            return resizeBitmap(originalBitmap, 800, 800);
        }

        @Override
        protected void onPostExecute(Bitmap resizedBitmap) {
            if (resizedBitmap != null) {
                detectFaces(resizedBitmap);
            } else {
                dismissProcessingDialog();
                Log.e("BitmapProcessingTask", "Failed to resize bitmap");
            }
        }
    }
    /**
     * Despite the parameter names, the result is always exactly maxWidth by maxHeight, not bounded
     * by them. A null input returns null.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) return null;
        return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
    }
    /**
     * Builds a new bitmap turned by the given angle with filtering, and returns null for a null
     * input. For 90 or 270 degrees the width and height swap, for example 500x375 becomes 375x500.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }
    /**
     * Writes the bitmap to a JPEG file in the background and then, on the main thread, finishes
     * with RESULT_OK. The file path itself is not put in the result intent; it travels through
     * CommonMethods and the father and mother preference helpers.
     */
    private void bitmapToUri(Bitmap selectedBitmap,int currentRotationIndex) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The crop is cut from the picture as shown, already turned by the rotate button.
                Bitmap rotatedBitmap = selectedBitmap;

                // Uses the app-specific external Pictures directory, which needs no storage
                // permission, and creates the MyAppImage folder on first use.
                File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImage");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // A millisecond timestamp gives each save a new file name, so earlier crops are
                // not overwritten.
                String fileName = "image_" + System.currentTimeMillis() + ".jpg";
                File file = new File(myDir, fileName);

                try (FileOutputStream fos = new FileOutputStream(file)) {
                    // JPEG at quality 50 trades image detail for a smaller file. The stream is
                    // closed by try-with-resources after the flush.
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    fos.flush();

                    // Store the saved path for the screen that opened the cropper
                    if (CommonMethods.getInstance() != null) {
                        // The fromScreen extra picks the setter for findAge, changeAge, faceDance
                        // and lookAlike. Any other value, or a missing one, falls through to
                        // fromScreenOption, where Father or Mother stores the path both in
                        // CommonMethods and in shared preferences. If no extra matches, the file
                        // is written but its path is stored nowhere.
                        Intent intent = getIntent();
                        if (intent != null && intent.hasExtra("fromScreen")) {
                            String fromScreen = intent.getStringExtra("fromScreen");
                            if ("findAge".equals(fromScreen)) {
                                CommonMethods.getInstance().setStoreAgeImage(file.getAbsolutePath());
                            } else if ("changeAge".equals(fromScreen)) {
                                CommonMethods.getInstance().setChangeImageAge(file.getAbsolutePath());
                            } else if ("faceDance".equals(fromScreen)) {
                                CommonMethods.getInstance().setFaceDanceImage(file.getAbsolutePath());
                            } else if ("lookAlike".equals(fromScreen)) {
                                CommonMethods.getInstance().setLookAlikeImage(file.getAbsolutePath());
                            } else {
                                if (intent.hasExtra("fromScreenOption")) {
                                    fromScreen = intent.getStringExtra("fromScreenOption");
                                    if ("Father".equals(fromScreen)) {
                                        SelectedFatherImage.saveSharePreferenceFile(Cropping.this, file.getAbsolutePath());
                                        CommonMethods.getInstance().setStoreFatherImage(file.getAbsolutePath());
                                    } else if ("Mother".equals(fromScreen)) {
                                        CommonMethods.getInstance().setStoreMotherImage(file.getAbsolutePath());
                                        SelectedMotherImage.saveSharePreferenceFile(Cropping.this, file.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }

                    // Returning the path, rather than null, is the success signal that
                    // onPostExecute checks.
                    return file.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("bitmapToUri", "Failed to save bitmap to file" + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String filePath) {
                // On a failed write only an error is logged. The activity stays open, the loading
                // dialog has already been dismissed, and the crop button is still disabled.
                if (filePath != null) {
                    Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Log.e("bitmapToUri", "Failed to save bitmap to file");
                }
            }

        }.execute();
    }
    /**
     * Builds a new non-cancelable, transparent, full-width loading dialog each time it is called.
     * The field keeps only the latest instance for dismissProcessingDialog and dismissDialogs. It
     * is skipped while the activity is finishing, so it is not attached to a closing window.
     */
    public void loadingDialog() {
        if (!isFinishing()) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_age_dialog);
            loadingDialog.setCancelable(false);

            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().hideSystemUIForDialog(loadingDialog);
            }

            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.RatingDialogAnimation);
            }

            loadingDialog.show();
        }
    }
    /**
     * Safe to call more than once or before any dialog exists; it does nothing unless a loading
     * dialog is showing.
     */
    private void dismissProcessingDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * Bottom-anchored, non-cancelable dialog whose only exit is its OK button. That button leaves
     * the screen, so the user must pick a new image.
     */
    private void noFace() {
        if (!isFinishing()) {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_face, null);
            noFaceFound = new Dialog(this);
            noFaceFound.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().hideSystemUIForDialog(noFaceFound);
            }
            noFaceFound.setContentView(dialogView);
            Objects.requireNonNull(noFaceFound.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noFaceFound.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noFaceFound.getWindow().setGravity(Gravity.BOTTOM);
            // Making the dialog non-cancelable means back presses and outside taps cannot dismiss
            // it and leave the crop button disabled behind it.
            noFaceFound.setCancelable(false);

            TextView okayNoFaces = noFaceFound.findViewById(R.id.ok_no_faces_in);
            okayNoFaces.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noFaceFound != null && noFaceFound.isShowing()) {
                        noFaceFound.dismiss();
                    }
                    // Dismissing first, and only if still showing, avoids a leaked window when
                    // onBackPressed finishes the activity.
                    onBackPressed();
                }
            });
            noFaceFound.show();
        }
    }
    /**
     * Same bottom-anchored, non-cancelable pattern as noFace, used when two or more faces are
     * found. Its OK button also leaves the screen.
     */
    private void moreThanOneFaces() {
        if (!isFinishing()) {
            View dialogViews = getLayoutInflater().inflate(R.layout.dialog_more_than_one_face, null);
            moreThanOneFace = new Dialog(this);
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().hideSystemUIForDialog(moreThanOneFace);
            }
            moreThanOneFace.requestWindowFeature(Window.FEATURE_NO_TITLE);
            moreThanOneFace.setContentView(dialogViews);
            Objects.requireNonNull(moreThanOneFace.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            moreThanOneFace.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            moreThanOneFace.getWindow().setGravity(Gravity.BOTTOM);
            moreThanOneFace.setCancelable(false);
            TextView okButton = moreThanOneFace.findViewById(R.id.ok_more_faces);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moreThanOneFace != null && moreThanOneFace.isShowing()) {
                        moreThanOneFace.dismiss();
                    }
                    onBackPressed();
                }
            });
            moreThanOneFace.show();
        }
    }
    /**
     * Calls finish after the default back handling and applies a slide-back animation. The crop
     * back button and both face dialogs also end the screen through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * Dismisses any dialog still showing so no window outlives the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
    }
    /**
     * Each time the screen resumes, a check is scheduled 500 ms later. If the remote config
     * object, or either of the two values it reads, is missing, the app is restarted through
     * CommonMethods.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() ==  null) {
                restartApp();
            }
        },500);

    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(Cropping.this);
    }

    /**
     * Logs an analytics SCREEN_VIEW event with the given screen name and the activity's simple
     * class name. It depends on mFirebaseAnaytics having been assigned before the call.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
    /**
     * Checks all three dialog fields independently, because any mix of them may be null or already
     * dismissed at destroy time.
     */
    private void dismissDialogs() {
        if (moreThanOneFace != null && moreThanOneFace.isShowing()) {
            moreThanOneFace.dismiss();
        }
        if (noFaceFound != null && noFaceFound.isShowing()) {
            noFaceFound.dismiss();
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Decodes a content URI in two passes. The first reads only the dimensions, the second decodes
     * with a power-of-two sample size for 720x1080, and then EXIF orientation is applied. A stream
     * that cannot be opened, a failed decode or a SecurityException all reach the caller as
     * IOException, while null arguments throw IllegalArgumentException.
     */
    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        if (context == null || selectedImage == null) {
            throw new IllegalArgumentException("Context and selectedImage must not be null");
        }

        // First pass reads only the image bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream imageStream = null;

        try {
            imageStream = context.getContentResolver().openInputStream(selectedImage);
            if (imageStream != null) {
                BitmapFactory.decodeStream(imageStream, null, options);
            } else {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
        } catch (SecurityException e) {
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        // The sample size is computed from the bounds read in the first pass, and full decoding is
        // switched back on before the second pass.
        options.inSampleSize = calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = null;
        try {
            // The stream is opened again because the bounds pass consumed and closed the first
            // one.
            imageStream = context.getContentResolver().openInputStream(selectedImage);
            if (imageStream == null) {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            if (bitmap == null) {
                throw new IOException("Failed to decode bitmap from the provided Uri");
            }
        } catch (SecurityException e) {
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }
        // EXIF orientation is read from a separate stream, so the returned bitmap is upright
        // whatever way the camera was held.
        return rotateImageIfRequired(context, bitmap, selectedImage);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size. It stays 1 when the image already fits in both dimensions.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int photoHeight = options.outHeight;
        final int photoWidth = options.outWidth;
        int inSampleSize = 1;

        if (photoHeight > reqHeight || photoWidth > reqWidth) {
            final int halfPhotoHeight = photoHeight / 2;
            final int halfPhotoWidth = photoWidth / 2;

            // For a 4000x3000 image, the halves are 2000 wide and 1500 high. At a sample size of 1
            // both are at or above 720 and 1080, so it becomes 2. Then 1500/2 = 750 is below 1080,
            // so the loop stops and the image is decoded at half size, 2000x1500.
            while ((halfPhotoHeight / inSampleSize) >= reqHeight && (halfPhotoWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private Bitmap rotateImageIfRequired(Context context, Bitmap bitmap, Uri selectedImage) throws IOException {
        // A missing orientation tag defaults to normal. Only the three plain rotations are
        // handled; mirrored or transposed orientations fall to the default and are returned as
        // decoded.
        ExifInterface ei = new ExifInterface(context.getContentResolver().openInputStream(selectedImage));
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(bitmap, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(bitmap, 270);
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return bitmap;
        }
    }

    /**
     * Builds a rotated, filtered copy with the same logic as rotateBitmap, but with no null check.
     */
    private Bitmap rotateImage(Bitmap originalBitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
    }

    /**
     * Reports whether a stream can be opened for the URI, and closes it immediately. Any
     * exception, including permission denial or a missing file, gives false.
     */
    private boolean isImageUriValid(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            boolean isValid = inputStream != null;
            if (inputStream != null) {
                inputStream.close();
            }
            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
