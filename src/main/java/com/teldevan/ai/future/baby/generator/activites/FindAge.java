/*
 * Lets the user choose a photo and start age estimation on it. The upload button opens
 * InAppGalleryActivity. Once CommonMethods holds a stored age image, the generate button
 * increments the free-trial visit count and launches Processing. The image lives in the
 * CommonMethods singleton, not in this activity: onResume and the Cropping result reload it into
 * the preview, while back and onDestroy clear it. A system-gallery and camera path sends pictures
 * through Cropping, and setText shows a returned age with a horizontal gradient.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.FindAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FindAge extends AppCompatActivity {
    public static final FindAge findAgeInstance = new FindAge();
    /**
     * Request codes that tell apart the two runtime permission results handled in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;
    public FirebaseAnalytics mFirebaseAnaytics;
    ImageView addImage;
    ImageView backAge;
    LinearLayout findAge;
    TextView imageAge;
    boolean isImageAdded = false;
    boolean isSecondCallCalled = false;
    private Handler handler = new Handler();
    private Dialog loadingDialog;
    private Dialog cameraAndGallery;
    /**
     * Carries the camera output path from openCamera to the capture result, because
     * onActivityResult rebuilds the image Uri from this saved path.
     */
    public PhotoData photoData;

    public static FindAge getFindAgeInstance() {
        return findAgeInstance;
    }

    /**
     * Any exception thrown during touch dispatch is printed, and the event is reported as not
     * consumed instead of propagating out of the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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
        setContentView(R.layout.activity_find_age);

        FirebaseLogEvents.incrementLaunchCount(FindAge.this, "screen_view_findAge");
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        // Hidden both for premium users and when CommonMethods is unavailable, so only non-premium
        // users get the inline native ad.
        FrameLayout nativeAdLayout = findViewById(R.id.nativeAD);
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                NativeAdManager.getInstance().smallshowNativeAd("inline", FindAge.this, nativeAdLayout);
            } else {
                nativeAdLayout.setVisibility(View.GONE);
            }
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }

        findAge = findViewById(R.id.findAge);
        addImage = findViewById(R.id.addImage);
        imageAge = findViewById(R.id.imageAge);
        backAge = findViewById(R.id.backAge);
        backAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(FindAge.this, "findAge_back_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setUserClickedOnFindAgeToPickGalleryImage(false);
                    CommonMethods.getInstance().setStoreAgeImage(null);
                }
                onBackPressed();
            }
        });

        logScreenView(FindAge.this, "FindAge");
        SharedPreferences preferences = getSharedPreferences("FIND_AGE", MODE_PRIVATE);
        int visitCount = preferences.getInt("VISIT_COUNT_KEY", 0);

        // An interstitial is requested only for a non-premium user when all of these hold: remote
        // showInterstitial is exactly "true", the remote trial threshold is at most the find-age
        // trial count kept by CommonMethods, find-age interstitials are enabled, and auto ads are
        // off. For example, threshold "3" with 3 trials shows it, and with 2 trials it does not.
        // The threshold string must parse as a decimal integer, or Integer.parseInt throws
        // NumberFormatException.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getShowInterstitial() != null && RemoteConfig.getOurRemote().getShowInterstitial().equals("true")) {
                if (Integer.parseInt(RemoteConfig.getOurRemote().getNumberOfTrialsForAdsShowNew()) <= CommonMethods.getInstance().getFindAgeTrials()) {
                    if (RemoteConfig.getOurRemote().isEnableInterstitialInFindAge() && !RemoteConfig.getOurRemote().isShowAutoAds()) {
                        CommonMethods.getInstance().viewInterstitialAd(getString(R.string.high_flor_interstitial_ad_unit_of_find_age), getString(R.string.interstitial_ad_unit_of_find_age), FindAge.this);
                    }
                }
            }
        }

        findAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(FindAge.this, "findAge_generate_clicked");
                if (CommonMethods.getInstance() != null) {
                    // Generation proceeds only once CommonMethods holds an image; otherwise a
                    // toast asks for an upload. The visit counter is read, incremented and written
                    // back before Processing starts (for example, 4 becomes 5), so each accepted
                    // tap is counted whatever Processing later does.
                    if (CommonMethods.getInstance().getStoreAgeImage() != null) {
                        int visitCount = FindAgeFreeTrialCountManager.getVisitCount(FindAge.this);
                        visitCount++; // Increase the count
                        FindAgeFreeTrialCountManager.setVisitCount(FindAge.this, visitCount);

                        Intent intent = new Intent(FindAge.this, Processing.class);
                        intent.putExtra("fromFeature", "FindAagFeat");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        Toast.makeText(FindAge.this, "Upload Image", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(FindAge.this, "findAge_uploadImage_clicked");
                if (CommonMethods.getInstance() != null) {
                    // Sets the CommonMethods flag before the in-app gallery opens. Back and
                    // onDestroy reset it to false together with the stored image.
                    CommonMethods.getInstance().setUserClickedOnFindAgeToPickGalleryImage(true);
                }
                Intent intent=new Intent(FindAge.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });
        // openCamera writes the capture path into this object, so it must exist before any camera
        // launch from a permission result.
        photoData = new PhotoData(FindAge.this);


    }


    /**
     * Dismisses on the UI thread and skips a finishing or destroyed activity, where the dialog's
     * window may no longer be attached.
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

    public void logScreenView(Activity activity, String screenName) {
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(FindAge.this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Shows the label string followed by the age; for example, an age of "25" is appended directly
     * after the label text. The gradient spans the view's measured width, which is 0 until layout,
     * so the posted Runnable applies it only when that width is positive. Otherwise the text keeps
     * its plain color.
     */
    public void setText(String age) {
        isSecondCallCalled = true;
        imageAge.setText(getString(R.string.your_age_isa) + age);

        // Wait for layout so the width of imageAge is known
        imageAge.post(new Runnable() {
            @Override
            public void run() {
                // Get the measured width of imageAge
                float textWidth = imageAge.getMeasuredWidth();

                // Check if the textWidth is valid
                if (textWidth > 0) {
                    // Define the gradient shader with the calculated width
                    Shader textShader = new LinearGradient(0, 0, textWidth, 0,
                            new int[]{
                                    Color.parseColor("#B721FF"), Color.parseColor("#FDBB2D")
                            }, null, Shader.TileMode.CLAMP);

                    // Set the shader to the TextView's paint
                    imageAge.getPaint().setShader(textShader);
                    // White keeps the paint fully opaque, so the shader's two colors show as
                    // drawn. Each setText call builds a new shader sized to the new text width.
                    imageAge.setTextColor(Color.WHITE);

                    // Invalidate the TextView to apply the changes
                    imageAge.invalidate();
                }
            }
        });
    }


    /**
     * A storage grant opens the system gallery, and a camera grant opens the camera; each
     * dismisses the chooser dialog if it is showing. A storage denial is silent, while a camera
     * denial shows a toast. An empty grantResults array is treated as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
            if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                cameraAndGallery.dismiss();
            }
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
                if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss();
                }
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The FileProvider authority is the package name plus ".fileprovider"; it must match a
     * provider declared for the app, or getUriForFile throws IllegalArgumentException. The path is
     * saved before launch because, with EXTRA_OUTPUT, the camera writes into that file and the
     * result intent need not carry data. Request 11 routes the result to the capture branch of
     * onActivityResult.
     */
    private void openCamera() {
        try {
            // Create an image file to save the captured photo
            if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                cameraAndGallery.dismiss();
            }
            File photoFile = createImageFiles();
            Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", photoFile);
            if (photoURI != null) {
                // Create an intent to capture an image
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoData.saveUriPath(Uri.fromFile(photoFile).getPath());
                // Check if there is a camera app to handle the intent
                if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(cameraIntent, 11);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void openGallery() {

        Intent gallerIntent = new Intent(Intent.ACTION_PICK);
        gallerIntent.setType("image/*");
        gallerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (gallerIntent.resolveActivity(getPackageManager()) != null) {
            try {
                if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss();
                }
                startActivityForResult(gallerIntent, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }
    }

    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then appends
     * random characters and ".jpg", so two captures in the same second still get distinct files in
     * the public Pictures directory.
     */
    private File createImageFiles() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Three request codes chain together. Request 101 (system gallery) and request 11 (camera)
     * each store the source Uri in CommonMethods and forward it to Cropping, tagged "GAL" or "CAM"
     * with fromScreen "findAge", under request 121. A successful 121 result then loads the image
     * that CommonMethods stores into addImage. Results other than RESULT_OK, and a null gallery
     * intent, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 121 && resultCode == RESULT_OK) {
            isImageAdded = true;
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().getStoreAgeImage() != null) {
                    Glide.with(FindAge.this).load(CommonMethods.getInstance().getStoreAgeImage()).into(addImage);
                }
            }
        }
        Intent intentCamera = new Intent(FindAge.this, Cropping.class);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(FindAge.this, Cropping.class);
            Uri selectedImageUri = data.getData(); // Get URI of the selected image
            if (selectedImageUri != null) {
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setGalleryUri(selectedImageUri);
                    intent.putExtra("DATA", selectedImageUri.toString());
                    intent.putExtra("PERSON", "GAL");
                    intent.putExtra("fromScreen", "findAge");
                    startActivityForResult(intent, 121);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }

        // The capture intent's data is not used; the file Uri is rebuilt from the path that
        // openCamera saved in photoData.
        if (resultCode == RESULT_OK && requestCode == 11) {
            // Handle the captured photo
            Uri selectedImageUri = Uri.fromFile(new File(photoData.getUriPath()));
            if (selectedImageUri != null) {
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setGalleryUri(selectedImageUri);
                    intentCamera.putExtra("DATA", selectedImageUri.toString());
                    intentCamera.putExtra("PERSON", "CAM");
                    intentCamera.putExtra("fromScreen", "findAge");

                    startActivityForResult(intentCamera, 121);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }


    }

    /**
     * Clears the shared image and flag, so a later FindAge starts empty and generation asks for an
     * upload again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setUserClickedOnFindAgeToPickGalleryImage(false);
            CommonMethods.getInstance().setStoreAgeImage(null);
        }
    }

    /**
     * Finishes with the slide-in-left and slide-out-right transition, mirroring the animations
     * used when screens are opened from here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Reloads the preview from CommonMethods on every resume, so an image stored there while
     * another screen was on top appears once this screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getStoreAgeImage() != null) {
                Glide.with(FindAge.this).load(CommonMethods.getInstance().getStoreAgeImage()).into(addImage);
            }
        }
        // After 500 ms on the main thread, the app restarts through CommonMethods if remote config
        // is null or either of its baby-first and face-swap JSON entries is null. A null
        // getOurRemote() short-circuits the later calls.
        Handler handler = new Handler(Looper.getMainLooper());

        // Post a delayed action
        handler.postDelayed(() -> {
            // Restart when the remote config data is not available
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {

                restartApp();

            }
        }, 500);
    }


    /**
     * Delegates the restart to the CommonMethods singleton, with this activity as the context.
     */
    private void restartApp() {
        CommonMethods.getInstance().restartApp(FindAge.this);
    }

}
