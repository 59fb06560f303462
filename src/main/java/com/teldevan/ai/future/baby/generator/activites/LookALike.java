/*
 * Runs the look-alike screen, which gathers one face photo and sends it on to the Processing
 * screen. onCreate sets up the views and click handlers, shows native or interstitial ads
 * depending on premium status and remote config, and registers a local broadcast receiver that
 * onDestroy unregisters. The picked image lives in the shared CommonMethods singleton rather than
 * in this activity: onResume and a successful crop result load it into addImage with Glide. Camera
 * and system-gallery picks go through onActivityResult, where request 11 or 101 opens Cropping
 * under request 121. The back button, a back press and onDestroy all clear the shared image and
 * the gallery flag.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.LookAlikeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LookALike extends AppCompatActivity {

    LinearLayout lookALikeImage, tryAnotherImage, lookInput;
    RelativeLayout resultLayout;
    ImageView celebImage;
    ImageView backLook, addImage;
    RecyclerView lookRecycler;
    /**
     * Created by loadingDialog() and dismissed by hideLoadingDialog(); each call to
     * loadingDialog() replaces this reference with a new Dialog.
     */
    private Dialog loadingDialog;
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Carries the camera output file path from openCamera to the request-11 branch of
     * onActivityResult, which reads the path from here and not from the returned intent.
     */
    public PhotoData photoData;
    /**
     * Dismissed, if it is showing, before the camera or gallery opens and after a camera or
     * storage permission is granted.
     */
    private Dialog cameraAndGallery;
    /**
     * Permission request codes checked in onRequestPermissionsResult; they are separate from the
     * activity-result codes 11, 101 and 121.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;

    /**
     * Posts to the UI thread, so it can be called from any thread, and skips the dismiss once the
     * activity is finishing or destroyed, so a window that is being torn down is not touched.
     */
    private void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (!isFinishing() && !isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a title-less, non-cancelable dialog from detecting_face_d and shows it, unless the
     * activity is already finishing.
     */
    public void loadingDialog() {
        // Create and show the loading dialog
        if (!isFinishing()) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            loadingDialog.setContentView(R.layout.detecting_face_d);
            loadingDialog.setCancelable(false);
            Window window = loadingDialog.getWindow();
            if (window != null) {
                // The transparent background lets only the layout's own shapes show, and
                // MATCH_PARENT makes the dialog span the full width.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.RatingDialogAnimation);
            }
            loadingDialog.show();
        }
    }

    /**
     * Catches any exception thrown during touch dispatch, prints it and reports the event as
     * unhandled by returning false, so the exception does not propagate.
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
     * Set to true only when the Cropping screen returns RESULT_OK for request 121.
     */
    boolean isImageAdded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_alike);

        FirebaseLogEvents.incrementLaunchCount(this,"screen_view_lookAlike");
        // Pads the root view by the system-bar insets so content stays clear of the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        FrameLayout nativeAD = findViewById(R.id.nativeAD);
        // The native ad loads only for a non-premium user when the remote flag allows it. In every
        // other case, including a null CommonMethods instance, the container is hidden so it
        // leaves no empty gap.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADInLookALike()) {
                NativeAd.loadNativeAd(LookALike.this, nativeAD, getString(R.string.high_admob_native_look_a_like), getString(R.string.admob_native_look_a_like));
            } else {
                nativeAD.setVisibility(View.GONE);
            }
        } else {
            nativeAD.setVisibility(View.GONE);
        }


        backLook = findViewById(R.id.backLook);
        addImage = findViewById(R.id.addImage);
        lookALikeImage = findViewById(R.id.lookALikeImage);
        lookInput = findViewById(R.id.lookInput);
        resultLayout = findViewById(R.id.resultLayout);
        tryAnotherImage = findViewById(R.id.tryAnotherImage);
        celebImage = findViewById(R.id.celebImage);
        lookRecycler = findViewById(R.id.lookRecycler);

        // The screen starts in its input state, with the photo picker shown and the result list
        // hidden.
        lookInput.setVisibility(View.VISIBLE);
        lookRecycler.setVisibility(View.GONE);


        // Switches back from the result view to the input view; the stored look-alike image is
        // left unchanged, so the user can generate again with it.
        tryAnotherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALike.this, "lookAlike_tryAnother_clicked");
                resultLayout.setVisibility(View.GONE);
                lookInput.setVisibility(View.VISIBLE);
            }
        });

        // Generation needs an image in the shared state. The visit count is raised before
        // Processing starts, so a stored count of 2 becomes 3. Without an image a toast asks for
        // an upload, and if CommonMethods has no instance nothing happens.
        lookALikeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALike.this, "lookAlike_generate_clicked");
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getLookAlikeImage() != null){
                        int visitCount = LookAlikeFreeTrialCountManager.getVisitCount(LookALike.this);
                        visitCount++;
                        LookAlikeFreeTrialCountManager.setVisitCount(LookALike.this, visitCount);

                        Intent i = new Intent(LookALike.this, Processing.class);
                        i.putExtra("fromFeature", "lookAlike");
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        ActivityOptions options = ActivityOptions.makeCustomAnimation(LookALike.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(i, options.toBundle());
                    } else Toast.makeText(LookALike.this, "Upload Image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /* lookAlike interstica show*/
        SharedPreferences prefs = getSharedPreferences("LOOK_A_LIKE", MODE_PRIVATE);
        int visitCount = prefs.getInt("VISIT_COUNT_KEY", 0);
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                if (RemoteConfig.getOurRemote() != null) {
                    if (RemoteConfig.getOurRemote().getShowInterstitial() != null && RemoteConfig.getOurRemote().getShowInterstitial().equals("true")) {
                        // The interstitial is shown only when every nested check passes: the user
                        // is not premium, showInterstitial is exactly "true", the remote threshold
                        // is at most the user's look-alike trials (threshold "3" with 3 trials
                        // shows it, with 2 trials it does not), the feature flag is on and auto
                        // ads are off. A non-numeric threshold makes parseInt throw
                        // NumberFormatException.
                        if (Integer.parseInt(RemoteConfig.getOurRemote().getNumberOfTrialsForAdsShowNew()) <= CommonMethods.getInstance().getLookALikeTrials()) {
                            if (RemoteConfig.getOurRemote().isEnableInterstitialInLookALike()) {
                                if (!RemoteConfig.getOurRemote().isShowAutoAds()) {
                                    CommonMethods.getInstance().viewInterstitialAd(getString(R.string.high_flor_iinterstitial_ad_unit_of_look_a_like), getString(R.string.interstitial_ad_unit_of_look_a_like), LookALike.this);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sets the shared gallery flag to true before opening InAppGalleryActivity. When this
        // screen resumes, onResume shows whatever getLookAlikeImage returns.
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(LookALike.this, "lookAlike_uploadImage_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setUserClickedOnLookLikeToPickGalleryImage(true);
                }
                Intent intent = new Intent(LookALike.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Clears the shared flag and image so the next visit starts empty, then closes the screen
        // with the reverse slide animation.
        backLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALike.this,"lookAlike_back_clicked");
                if (CommonMethods.getInstance() != null){
                    CommonMethods.getInstance().setUserClickedOnLookLikeToPickGalleryImage(false);
                    CommonMethods.getInstance().setLookAlikeImage(null);
                }
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Register the receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
                updateLookLikeReceiver,
                new IntentFilter("com.teldevan.ai.future.baby.generator.UPDATE_LOOK"));

        logScreenView(this, "LookALike");
        photoData = new PhotoData(this);
    }


    // Create a BroadcastReceiver
    private final BroadcastReceiver updateLookLikeReceiver = new BroadcastReceiver() {
        // Receives intents with action com.teldevan.ai.future.baby.generator.UPDATE_LOOK sent
        // through LocalBroadcastManager. The registration in onCreate is matched by the
        // unregistration in onDestroy.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get the updated value from the intent
            String updatedValue = intent.getStringExtra("value");
        }
    };


    /**
     * Logs a SCREEN_VIEW event with the given name and the activity's simple class name; called
     * from onCreate, both values are "LookALike".
     */
    public void logScreenView(Activity activity, String screenName) {
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Only grantResults[0] is checked, and an empty array (a cancelled request) counts as a
     * denial. A storage denial does nothing, while a camera denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Handle storage permission result for gallery
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery(); // Proceed with gallery access

                if (cameraAndGallery != null) {
                    if (cameraAndGallery.isShowing()) {
                        cameraAndGallery.dismiss();
                    }
                }
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
                if (cameraAndGallery != null) {
                    if (cameraAndGallery.isShowing()) {
                        cameraAndGallery.dismiss();
                    }
                }
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the capture to a temp file shared through FileProvider under the authority
     * packageName + ".fileprovider". The plain file path is saved in photoData before launch so
     * the request-11 result can rebuild the Uri. An IOException from creating the file is printed,
     * and no camera opens.
     */
    private void openCamera() {
        try {
            if (cameraAndGallery != null) {
                if (cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss();
                }
            }

            if (createImageFiles() != null) {
                File imageUri = createImageFiles();
                Uri photoURI = FileProvider.getUriForFile(LookALike.this, getApplicationContext().getPackageName() + ".fileprovider", imageUri);
                if (photoURI != null) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI); // set the output file uri
                    // Grants read access on the content Uri to the camera app.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (Uri.fromFile(imageUri).getPath() != null) {
                        photoData.saveUriPath(Uri.fromFile(imageUri).getPath());

                        // in the case of capturing an image we have to pass a Uri to which the camera
                        // app can write the resulting photo to
                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(takePictureIntent, 11);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system picker for any image type; a selection comes back to onActivityResult as
     * request 101.
     */
    public void openGallery() {
        Intent gallery = new Intent(Intent.ACTION_PICK);
        gallery.setType("image/*");
        gallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (gallery.resolveActivity(getPackageManager()) != null) {
            try {
                if (cameraAndGallery != null) {
                    if (cameraAndGallery.isShowing()) {
                        cameraAndGallery.dismiss();
                    }
                }
                startActivityForResult(gallery, 101);
            } catch (ActivityNotFoundException ex) {
                Log.e("GalleryNotOpening","Not Found.");
            }
        }
    }

    /**
     * Names the file "JPEG_" plus the current time in yyyyMMdd_HHmmss format plus "_".
     * createTempFile then appends unique digits and ".jpg". The file goes in the public Pictures
     * directory, and an IOException is thrown if that directory cannot be written to.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }


    /**
     * Each request code has its own branch. Request 101 (gallery) and request 11 (camera) both
     * forward the image to Cropping under request 121. Request 121 with RESULT_OK shows the
     * cropped image. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 121 && resultCode == RESULT_OK) {
            isImageAdded = true;
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().getLookAlikeImage() != null) {
                    Glide.with(this)
                            .load(CommonMethods.getInstance().getLookAlikeImage())
                            .into(addImage);
                }
            }
        }

        // This intent is created for every result but is started only in the camera branch below;
        // the gallery branch builds its own intent.
        Intent intent = new Intent(this, Cropping.class);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                Intent gl = new Intent(this, Cropping.class);
                if (data.getData() != null) {
                    // The picked content Uri is stored as the shared gallery Uri and also passed
                    // to Cropping as a string, tagged PERSON "GAL" and fromScreen "lookAlike".
                    final Uri uriSchedule = data.getData();
                    if (uriSchedule != null) {
                        if (CommonMethods.getInstance() != null) {
                            CommonMethods.getInstance().setGalleryUri(uriSchedule);
                            gl.putExtra("DATA", uriSchedule.toString());
                            gl.putExtra("PERSON", "GAL");
                            gl.putExtra("fromScreen", "lookAlike");
                            startActivityForResult(gl, 121);
                            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        }
                    }
                }
            }
        }

        if (resultCode == RESULT_OK && requestCode == 11) {
            if (photoData.getUriPath() != null) {
                Uri imageUri = Uri.fromFile(new File(photoData.getUriPath()));
                if (imageUri != null) {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setGalleryUri(imageUri);
                        intent.putExtra("DATA", imageUri.toString());
                        intent.putExtra("PERSON", "CAM");
                        intent.putExtra("fromScreen", "lookAlike");
                        startActivityForResult(intent, 121);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }
            }
        }
    }

    /**
     * Reloads the shared image on every resume, which covers the return from InAppGalleryActivity,
     * since that path delivers no activity result here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getLookAlikeImage() != null) {
                Glide.with(this)
                        .load(CommonMethods.getInstance().getLookAlikeImage())
                        .into(addImage);
            }
        }

        // After 500 ms on the main thread, the app is restarted if the remote config object is
        // missing or either its AI-baby or face-swap value is null.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() != null) {
                if (RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                    restartApp();
                }
            } else {
                restartApp();
            }
        }, 500);
    }

    /**
     * Delegates the restart to CommonMethods with this activity.
     */
    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    /**
     * super.onBackPressed() runs first and finishes the screen, then the same shared-state cleanup
     * as the back button follows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CommonMethods.getInstance() != null){
            CommonMethods.getInstance().setUserClickedOnLookLikeToPickGalleryImage(false);
            CommonMethods.getInstance().setLookAlikeImage(null);
        }
    }

    /**
     * Clears the shared flag and image whenever the activity is destroyed, and unregisters the
     * receiver registered in onCreate so it is not left attached after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null){
            CommonMethods.getInstance().setUserClickedOnLookLikeToPickGalleryImage(false);
            CommonMethods.getInstance().setLookAlikeImage(null);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateLookLikeReceiver);
    }
}
