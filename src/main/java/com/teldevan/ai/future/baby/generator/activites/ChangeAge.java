/*
 * An Android screen where the user picks a target age group (child, young or old), supplies a face
 * photo and starts the age-change generation. The chosen age type, the picked image and a
 * gallery-pick flag live in the shared CommonMethods singleton rather than in the activity, so
 * other screens read and write the same state. Create, back and destroy reset that state. Upload
 * goes through InAppGalleryActivity, and onResume then shows the stored image. A separate camera
 * and gallery path chains request codes: camera 11 or gallery 101 hands the image to Cropping
 * under code 121, and an OK result from Cropping displays it.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.ChangeAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeAge extends AppCompatActivity {
    private AlertDialog loadingDialog;
    /**
     * The three age option rows; each age tap gives its own row the gradient drawable and resets
     * the other two to the unselected drawable.
     */
    LinearLayout oldSel, youngSel, childSel;
    LinearLayout changeAgeImage;
    ImageView addImage, backChangeAge;
    /**
     * Keeps the camera output file path, which openCamera saves and onActivityResult for code 11
     * reads back to rebuild a file Uri.
     */
    public PhotoData photoData;
    public FirebaseAnalytics mFirebaseAnaytics;

    /**
     * Request codes compared in onRequestPermissionsResult to tell a camera grant from a storage
     * grant.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Both openCamera and openGallery dismiss this dialog first if it is showing, and the
     * permission handler dismisses it again after a grant.
     */
    private Dialog cameraAndGallery;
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
        setContentView(R.layout.activity_change_age);
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        FrameLayout frameLayout = findViewById(R.id.bannerHome);
        findViewById(R.id.layoutShimmer);

        // The banner ad is loaded only when the singleton exists and the user is not premium;
        // otherwise the container is hidden, which also covers a null singleton.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            NativeAdManager.getInstance().smallshowNativeAd("inline", this, (FrameLayout) frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_timeMachine");
        oldSel = findViewById(R.id.oldSel);
        childSel = findViewById(R.id.childSel);
        youngSel = findViewById(R.id.youngSel);
        addImage = findViewById(R.id.addImage);
        changeAgeImage = findViewById(R.id.changeAgeImage);
        backChangeAge = findViewById(R.id.backChangeAge);
        backChangeAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_back_clicked");
                if (CommonMethods.getInstance()!=null){
                    // Clears the pick flag and the stored image before leaving, so the next visit
                    // does not start with this visit's photo.
                    CommonMethods.getInstance().setUserClickedOnChangeAgeToPickGalleryImage(false);
                    //right now img not add
                    CommonMethods.getInstance().setChangeImageAge(null);
                }
                onBackPressed();
            }
        });
        // Each launch starts with age type child and no image, so a choice left over from an
        // earlier visit is never sent to generation.
        if (CommonMethods.getInstance()!=null){
            CommonMethods.getInstance().setAgeType("child");
            //right now img not add
            CommonMethods.getInstance().setChangeImageAge(null);
        }
        childSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_5_10_clicked");
                // Selection highlight: the tapped row gets the gradient border and the other rows
                // get the unselected background; the singleton age type is updated to match.
                childSel.setBackground(getResources().getDrawable(R.drawable.pro_stoke_gradient));
                youngSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                oldSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));

                if (CommonMethods.getInstance()!=null){
                    CommonMethods.getInstance().setAgeType("child");
                }
            }
        });
        oldSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_50_65_clicked");
                childSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                youngSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                oldSel.setBackground(getResources().getDrawable(R.drawable.pro_stoke_gradient));
                if (CommonMethods.getInstance()!=null){
                    CommonMethods.getInstance().setAgeType("old");
                }
            }
        });
        youngSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_20_35_clicked");
                youngSel.setBackground(getResources().getDrawable(R.drawable.pro_stoke_gradient));
                childSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                oldSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                if (CommonMethods.getInstance()!=null){
                    CommonMethods.getInstance().setAgeType("young");

                }
            }
        });

        // Generation needs an image in the singleton; without one a toast asks for an upload, and
        // when the singleton is null a tap does nothing.
        changeAgeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_generate_clicked");
                if (CommonMethods.getInstance()!=null){
                    if (CommonMethods.getInstance().getChangeImageAge()!=null){
                        // Reads, increments and stores the free-trial visit count before
                        // launching, so a stored count of 2 becomes 3 for this attempt.
                        int visitCount = ChangeAgeFreeTrialCountManager.getVisitCount(ChangeAge.this);
                        visitCount++;
                        ChangeAgeFreeTrialCountManager.setVisitCount(ChangeAge.this, visitCount);
                        Intent intent = new Intent(ChangeAge.this, Processing.class);
                        // Tells Processing which feature started it; it reads the age type and
                        // image from the singleton, not from extras.
                        intent.putExtra("fromFeature", "changeAge");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(ChangeAge.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }else {
                        Toast.makeText(ChangeAge.this, "Upload Image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(ChangeAge.this, "timeMachine_upload_clicked");
                if (CommonMethods.getInstance()!=null){
                    // Marks in the singleton that the pick was started from this screen; the back
                    // button, onBackPressed and onDestroy set it back to false.
                    CommonMethods.getInstance().setUserClickedOnChangeAgeToPickGalleryImage(true);
                }
                Intent intent = new Intent(ChangeAge.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Created last in onCreate; openCamera writes to it and onActivityResult reads from it.
        photoData = new PhotoData(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();// Open the gallery
            if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                cameraAndGallery.dismiss(); // Dismiss the dialog if it is showing
            }
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera(); // Open the camera or perform the action
                if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss(); // Dismiss the dialog if it is showing
                }
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Creates a temp image file, wraps it in a content Uri and asks a camera app to write the
     * full-size photo there. IOException from file creation is only logged.
     */
    private void openCamera() {
        try {
            if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                cameraAndGallery.dismiss(); // Dismiss the dialog if it is showing
            }
            if (this.createImageFiles() != null) {
                File imageFile = this.createImageFiles();
                // The authority must match a FileProvider declared with the package name plus
                // ".fileprovider", or getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                if (imageUri != null) {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // The "output" extra makes the camera write into imageUri, so the code 11
                    // result does not depend on the returned intent.
                    cameraIntent.putExtra("output", imageUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // The plain file path is saved before launch because onActivityResult rebuilds
                    // the Uri from photoData instead of reading it from the result intent.
                    if (Uri.fromFile(imageFile).getPath() != null) {
                        photoData.saveUriPath(Uri.fromFile(imageFile).getPath());
                        // The camera is started only if some app resolves the capture intent;
                        // otherwise nothing happens.
                        if (cameraIntent.resolveActivity(this.getPackageManager()) != null) {
                            this.startActivityForResult(cameraIntent, 11);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a picker for any image type under request code 101, only if an app can handle it; the
     * result goes to onActivityResult.
     */
    public void openGallery() {
        Intent galleryIntent = new Intent("android.intent.action.PICK");
        galleryIntent.setType("image/*");
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (galleryIntent.resolveActivity(this.getPackageManager()) != null) {
            try {
                if (cameraAndGallery != null && cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss(); // Dismiss the dialog if it is showing
                }
                this.startActivityForResult(galleryIntent, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }
    }
    private File createImageFiles() throws IOException {
        // The name prefix carries a timestamp to the second; createTempFile appends extra
        // characters and ".jpg", so two captures in the same second still get distinct files.
        String imageFileName = "JPEG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date()) + "_";
        // Files go into the shared public Pictures directory rather than app-private storage.
        File storageDir = Environment.getExternalStoragePublicDirectory("Pictures");
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
    /**
     * Set to true when Cropping returns OK under code 121.
     */
    boolean isImageAdded=false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cropping's result comes back here; the image is loaded from getChangeImageAge, not from
        // the result intent.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            isImageAdded = true;
            if (CommonMethods.getInstance()!=null){
                if (CommonMethods.getInstance().getChangeImageAge()!= null){
                    Glide.with(ChangeAge.this).load(CommonMethods.getInstance().getChangeImageAge()).into(addImage);
                }
            }
        }

        // Built on every result but used only by the camera branch for code 11.
        Intent intent = new Intent(this, Cropping.class);
        // Gallery pick: the Uri is stored as the singleton gallery Uri and passed as a string to
        // Cropping with PERSON "GAL" and fromScreen "changeAge". It is started under 121, so the
        // cropped result returns to the first branch.
        if (requestCode == 101  && resultCode == RESULT_OK && data != null) {
            Intent intent2;
            intent2 = new Intent(this, Cropping.class);
            if (data.getData() != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (CommonMethods.getInstance()!=null){
                        CommonMethods.getInstance().setGalleryUri(uri);
                        intent2.putExtra("DATA", uri.toString());
                        intent2.putExtra("PERSON", "GAL");
                        intent2.putExtra("fromScreen","changeAge");
                        startActivityForResult(intent2, 121);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }
            }
        }
        // Camera capture: the photo is read from the path saved in openCamera, since the output
        // extra left it there, and sent to Cropping tagged "CAM" under the same 121 code.
        if (resultCode == RESULT_OK && requestCode == 11 && photoData.getUriPath() != null) {
            Uri mImage = Uri.fromFile(new File(photoData.getUriPath()));
            if (mImage != null) {
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setGalleryUri(mImage);
                    intent.putExtra("DATA", mImage.toString());
                    intent.putExtra("PERSON", "CAM");
                    intent.putExtra("fromScreen","changeAge");
                    startActivityForResult(intent, 121);
                    this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CommonMethods.getInstance()!=null){
            CommonMethods.getInstance().setUserClickedOnChangeAgeToPickGalleryImage(false);
            CommonMethods.getInstance().setChangeImageAge(null);
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // After InAppGalleryActivity returns, the image it stored in the singleton is shown in
        // place of the upload icon.
        if (CommonMethods.getInstance()!=null){
            if (CommonMethods.getInstance().getChangeImageAge()!= null){
                Glide.with(ChangeAge.this).load(CommonMethods.getInstance().getChangeImageAge()).into(addImage);
            }
        }
        // Restart when the remote configuration has not been loaded
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The check runs on the main looper 500 ms after resume and restarts the app if any of
            // the three remote values is missing.
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }
    private void restartApp() {
        // Delegates the restart to the singleton.
        CommonMethods.getInstance().restartApp(ChangeAge.this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance()!=null){
            // Clears the pick flag and image when the activity is destroyed, so no shared state
            // outlives this screen.
            CommonMethods.getInstance().setUserClickedOnChangeAgeToPickGalleryImage(false);
            CommonMethods.getInstance().setChangeImageAge(null);
        }
    }
}
