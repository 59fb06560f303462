/*
 * Lets the user supply one face image and start the face-dance generation. The image travels
 * through shared state on CommonMethods. addImage sets a picking flag and opens
 * InAppGalleryActivity, onResume draws whatever face image is stored there into addImage, and
 * changeFaceDanceImage then raises the free-trial visit count and opens Processing with
 * fromFeature "faceDance". A second path uses the system camera and gallery: results with request
 * codes 11 (camera) and 101 (gallery) are forwarded to Cropping under code 121, and a 121 result
 * reloads the stored image. The back button, system back and onDestroy all clear the flag and the
 * stored image, so each visit starts empty.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.annotation.SuppressLint;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.FaceDanceFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FaceDance extends AppCompatActivity {
    ImageView backFaceDance;
    ImageView addImage;

    FrameLayout native_ad_main;
    ImageView nativeAdMainGif;
    LinearLayout changeFaceDanceImage;
    private Dialog cameraAndGallery;
    /**
     * The permission request codes are matched in onRequestPermissionsResult to choose between
     * opening the camera and opening the gallery.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;


    /**
     * Keeps the path of the camera's temp file between launching the camera and handling its
     * result. The code 11 branch rebuilds the image URI from this saved path, not from the
     * returned intent.
     */
    public PhotoData photoData;
    /**
     * Set to true when Cropping returns RESULT_OK under code 121.
     */
    boolean isImageAdded=false;
    public FirebaseAnalytics mFirebaseAnaytics;

    /**
     * Exceptions thrown during touch dispatch are printed and the event is reported as unhandled
     * (false), so the activity keeps running.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_dance);
        FirebaseLogEvents.incrementLaunchCount(this,"screen_view_facedance");

        // Pads the root view by the system bar insets so nothing sits under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        backFaceDance = (ImageView) findViewById(R.id.backFaceDance);
        addImage = (ImageView) findViewById(R.id.addImage);
        changeFaceDanceImage = (LinearLayout) findViewById(R.id.changeFaceDanceImage);



        // The shared picking flag and face image are cleared before finishing, so the next screen
        // that checks CommonMethods does not see a stale face-dance pick.
        backFaceDance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(FaceDance.this, "facedance_back_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setUserClickedOnFaceDanceToPickGalleryImage(false);
                    CommonMethods.getInstance().setFaceDanceImage(null);
                }
                FaceDance.this.finish();
                FaceDance.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Users who are not premium get a small inline native ad in the nativeAD frame. If the
        // user is premium or CommonMethods has no instance, the frame is hidden.
        FrameLayout native_ad_main = findViewById(R.id.nativeAD);
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            NativeAdManager.getInstance().smallshowNativeAd("inline",FaceDance.this, native_ad_main);
        } else {
            native_ad_main.setVisibility(View.GONE);
        }


        // Generation only starts once CommonMethods holds a face image; otherwise the "Upload
        // Image" toast asks for one.
        changeFaceDanceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(FaceDance.this,"facedance_generate_clicked");
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getFaceDanceImage() != null) {
                        // The free-trial count goes up once per accepted tap, before Processing
                        // opens. For example, a stored count of 2 is saved as 3.
                        int visitCount = FaceDanceFreeTrialCountManager.getVisitCount(FaceDance.this);
                        // Increment the visit count
                        visitCount++;
                        // Save the updated visit count
                        FaceDanceFreeTrialCountManager.setVisitCount(FaceDance.this, visitCount);
                        Intent intent=new Intent(FaceDance.this,Processing.class);
                        intent.putExtra("fromFeature","faceDance");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(FaceDance.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());

                    } else
                        Toast.makeText(FaceDance.this, "Upload Image", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The flag marks the next gallery pick as belonging to face dance, and onResume then shows
        // the chosen image here.
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(FaceDance.this,"facedance_uploadImage_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setUserClickedOnFaceDanceToPickGalleryImage(true);
                }
                Intent intent = new Intent(FaceDance.this, InAppGalleryActivity.class);
                FaceDance.this.startActivity(intent);
                FaceDance.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });



        // Created last in onCreate; openCamera and the code 11 result handler both read from it.
        photoData = new PhotoData(this);

    }





    /**
     * A storage grant opens the gallery and a camera grant opens the camera, each dismissing the
     * chooser dialog if it is showing. A camera denial shows a toast; a storage denial shows
     * nothing. An empty grantResults array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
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
     * The camera is handed a FileProvider URI to write into, while the plain file path is saved in
     * photoData for the result handler. The camera is launched under code 11 only when some app
     * can handle ACTION_IMAGE_CAPTURE. An IOException while creating the file is printed and
     * nothing is launched.
     */
    private void openCamera() {
        try {
            if (cameraAndGallery != null) {
                if (cameraAndGallery.isShowing()) {
                    cameraAndGallery.dismiss();
                }
            }

            if(createImageFiles()!=null) {
                File file = createImageFiles();
                Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);

                if (photoURI != null) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    if (Uri.fromFile(file).getPath() != null) {
                        photoData.saveUriPath(Uri.fromFile(file).getPath());

                        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(cameraIntent, 11);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens the system picker for images under code 101, and only when some app resolves the
     * ACTION_PICK intent.
     */
    public void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (galleryIntent.resolveActivity(getPackageManager()) != null) {
            try {
                if (cameraAndGallery != null) {
                    if (cameraAndGallery.isShowing()) {
                        cameraAndGallery.dismiss();
                    }
                }
                startActivityForResult(galleryIntent, 101);

            } catch (ActivityNotFoundException exception) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }
    }

    /**
     * The name prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp. File.createTempFile adds random
     * digits before ".jpg", so two files made in the same second still get different names. The
     * file goes into the shared Pictures directory.
     */
    private File createImageFiles() throws IOException {
        @SuppressLint("SimpleDateFormat") String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", directory);
        return image;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A 121 result means Cropping finished. Whatever face image CommonMethods now holds, if
        // any, is drawn into addImage.
        if(requestCode==121 && resultCode==RESULT_OK){
            isImageAdded=true;
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().getFaceDanceImage() != null)
                    Glide.with(FaceDance.this).load(CommonMethods.getInstance().getFaceDanceImage()).into(addImage);
            }
        }
        // Built before the branches but used only by the camera branch further down.
        Intent cropperIntentCam = new Intent(FaceDance.this, Cropping.class);
        // A gallery pick is stored via setGalleryUri and sent to Cropping as the string extra
        // "DATA", with PERSON "GAL" and fromScreen "faceDance". The crop result comes back under
        // code 121.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Intent cropperIntent = new Intent(FaceDance.this, Cropping.class);
            if (data.getData() != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setGalleryUri(selectedImage);
                        cropperIntent.putExtra("DATA", "" + selectedImage);
                        cropperIntent.putExtra("PERSON", "GAL");
                        cropperIntent.putExtra("fromScreen","faceDance");
                        startActivityForResult(cropperIntent,121);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }

                }

            }

        }

        // The camera result is read from the path saved in photoData, not from data, and is sent
        // to Cropping the same way with PERSON "CAM". These checks are separate ifs, so each
        // request code reaches only its own branch.
        if (resultCode == Activity.RESULT_OK && requestCode== 11 && photoData.getUriPath()!=null) {
            Uri selectedImage = Uri.fromFile(new File(photoData.getUriPath()));
            if (selectedImage != null) {
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setGalleryUri(selectedImage);
                    cropperIntentCam.putExtra("DATA", "" + selectedImage);
                    cropperIntentCam.putExtra("PERSON", "CAM");
                    cropperIntentCam.putExtra("fromScreen","faceDance");
                    startActivityForResult(cropperIntentCam,121);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                }
            }

        }



    }

    /**
     * Clears the same shared state as the back button. The slide animation is applied only when a
     * CommonMethods instance exists.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setUserClickedOnFaceDanceToPickGalleryImage(false);
            CommonMethods.getInstance().setFaceDanceImage(null);
            FaceDance.this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
    }

    /**
     * Redraws the stored face image each time the screen returns, for example after
     * InAppGalleryActivity closes. The remote-config check runs 500 ms later, and a missing config
     * or either missing value restarts the app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getFaceDanceImage() != null) {
                Glide.with(FaceDance.this).load(CommonMethods.getInstance().getFaceDanceImage()).into(addImage);
            }
        }
        // Restart the app if the remote configuration is not available
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null
                    || RemoteConfig.getOurRemote().getAiBabyFirst() == null
                    || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    /**
     * Clears the shared flag and image again, so the state is also reset when the activity is
     * destroyed without going through back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setUserClickedOnFaceDanceToPickGalleryImage(false);
            CommonMethods.getInstance().setFaceDanceImage(null);
        }
    }
}
