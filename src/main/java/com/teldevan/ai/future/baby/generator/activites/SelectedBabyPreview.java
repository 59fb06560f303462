/*
 * Shows a chosen template image with two parent slots, collects a father photo and a mother photo,
 * and then starts baby generation. Tapping a slot records the parent in selectedCat, sets flags on
 * the shared CommonMethods instance and opens InAppGalleryActivity. onResume reads the stored
 * parent images back from that instance, shows them and sets isFAdded and isMAdded. The generate
 * button needs both flags, derives the file name, folder name and gender from the template path,
 * and then opens either Processing or PremiumScreenCat. The choice depends on premium status and
 * on a local use counter compared with a remote limit.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parent photos travel through the CommonMethods singleton rather than through intent results, so
 * the order of onCreate, the gallery screen and onResume decides what the slots show.
 */
public class SelectedBabyPreview extends AppCompatActivity {

    /**
     * Shows the template bitmap loaded in onCreate from the user-selected image URL.
     */
    private ImageView commonImagevIEW;
    ImageView backBabyInput;
    /**
     * Parent slots: a tap opens the picker for that parent, and the slot later shows the chosen
     * photo.
     */
    ImageView addFath, addMoth;
    RelativeLayout generateBaby;
    /**
     * Copy of the template path, split on the generate tap into the file name and the folder name.
     */
    String selectedImage;
    /**
     * Set to the URI string of a photo returned from the system gallery or the camera, depending
     * on selectedCat.
     */
    String fatherImage;
    String motherImage;
    /**
     * Starts as "boy" in onCreate and may be replaced by the gender found in the template folder
     * name.
     */
    String babyGender;


    private TextView generateBabyText;

    /**
     * Request codes checked in onRequestPermissionsResult to decide whether a grant opens the
     * camera or the gallery.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Keeps the camera output path between openCamera and the code 11 result, because the capture
     * app writes into the given file and the path must be rebuilt when the result arrives.
     */
    public PhotoData photoData;


    /**
     * Creates an empty file in the public Pictures directory named JPEG_ plus a yyyyMMdd_HHmmss
     * timestamp and an underscore; createTempFile adds a random part and ".jpg", so two calls in
     * the same second still get distinct files.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Throws IOException if the directory can't be written to; openCamera catches it and only
        // prints the stack trace.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Prepares the output file, hands its content URI to a capture intent and saves the plain path
     * so the result handler for code 11 can find the photo.
     */
    private void openCamera() {
        try {
            // Create the file the camera writes into
            File image = createImageFiles();
            // The authority must match a FileProvider declared for packageName + ".fileprovider",
            // or getUriForFile throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".fileprovider",
                    image);
            Uri path = null;
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            path = Uri.fromFile(image);
            photoData.saveUriPath(path.getPath());
            // The capture is started only if some app can handle it; if none can, the tap does
            // nothing and shows no message.
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, 11);
            }
        } catch (IOException ex) {
            // Error occurred while creating the file
            ex.printStackTrace();
        }
    }

    /**
     * The two request codes are checked independently. A storage denial does nothing, while a
     * camera denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Set true only in onResume once the singleton holds that parent's image, and reset in
     * onBackPressed; generation needs both.
     */
    boolean isFAdded = false;
    boolean isMAdded = false;
    /**
     * "Father" or "Mother", set by the slot tap. While it is null, picked photos are ignored
     * because every result branch checks it first.
     */
    String selectedCat;
    /**
     * Free generation limit parsed from remote config; 0 means non-premium users get no free
     * generation.
     */
    private int remoteCount = 0; // Initialize with a default value
    /**
     * Relaunches the app's launch activity with CLEAR_TOP and NEW_TASK and finishes this one.
     * Nothing happens if there is no launch intent or this activity is already finishing or
     * destroyed.
     */
    private void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null && !isFinishing() && !isDestroyed()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish(); // Finish the current activity if necessary
        }
    }
    /**
     * Handles three request codes: 121 is a cropping result, 101 is a system gallery pick and 11
     * is a camera capture. The first two routes end by launching Cropping with code 121.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful crop, the slot named by selectedCat is reloaded from the image stored
        // on the singleton.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            if (selectedCat != null) {
                if (selectedCat.equals("Father")) {
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getStoreFatherImage() != null) {
                        Glide.with(SelectedBabyPreview.this)
                                .load(CommonMethods.getInstance().getStoreFatherImage())
                                .into(addFath);
                    }
                } else if (selectedCat.equals("Mother")) {
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getStoreMotherImage() != null) {
                        Glide.with(SelectedBabyPreview.this)
                                .load(CommonMethods.getInstance().getStoreMotherImage())
                                .into(addMoth);
                    }
                }

            }
        }
        // Built on every result but only launched in the camera branch below.
        Intent cropIntent = new Intent(SelectedBabyPreview.this, Cropping.class);
        // Gallery pick: the returned URI goes to Cropping with PERSON "GAL" so the crop screen
        // knows the source.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Intent gallCropping = new Intent(SelectedBabyPreview.this, Cropping.class);
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (selectedCat != null) {
                        if (selectedCat.equals("Father")) {
                            fatherImage = uri.toString();
                        } else if (selectedCat.equals("Mother")) {
                            motherImage = uri.toString();
                        }
                        if (CommonMethods.getInstance() != null) {
                            // The URI is put both on the singleton and in the DATA extra as a
                            // string before Cropping starts.
                            CommonMethods.getInstance().setGalleryUri(uri);
                            gallCropping.putExtra("DATA", uri.toString());
                            gallCropping.putExtra("PERSON", "GAL");
                            gallCropping.putExtra("fromScreen", "aiBaby");
                            gallCropping.putExtra("fromScreenOption", selectedCat);
                            // Cropping's result returns here under code 121 and is handled by the
                            // first branch.
                            startActivityForResult(gallCropping, 121);
                            overridePendingTransition(com.teldevan.ai.future.baby.generator.R.anim.slide_in_up,
                                    com.teldevan.ai.future.baby.generator.R.anim.slide_out_up);
                        }
                    }
                }
            }
        }

        // Camera capture: returns no data URI here, so the photo is found again through the path
        // PhotoData saved in openCamera.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            if (photoData != null && photoData.getUriPath() != null) {
                File imaFile = new File(photoData.getUriPath());
                Uri uri = Uri.fromFile(imaFile);
                if (uri != null) {
                    if (selectedCat != null) {
                        if (selectedCat.equals("Father")) {
                            fatherImage = uri.toString();
                        } else if (selectedCat.equals("Mother")) {
                            motherImage = uri.toString();
                        }
                        if (CommonMethods.getInstance() != null) {
                            CommonMethods.getInstance().setGalleryUri(uri);
                            cropIntent.putExtra("DATA", uri.toString());
                            cropIntent.putExtra("PERSON", "CAM");
                            cropIntent.putExtra("fromScreen", "aiBaby");
                            cropIntent.putExtra("fromScreenOption", selectedCat);
                            startActivityForResult(cropIntent, 121);
                            overridePendingTransition(com.teldevan.ai.future.baby.generator.R.anim.slide_in_up,
                                    com.teldevan.ai.future.baby.generator.R.anim.slide_out_up);
                        }
                    }
                }
            }
        }


    }

    /**
     * Clears both added flags and the stored parent images so a later visit starts with empty
     * slots, and resets the advanced-option flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isFAdded = false;
        isMAdded = false;
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setStoreMotherImage(null);
            CommonMethods.getInstance().setStoreFatherImage(null);
        }
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
        }
        finish();
        // Slide animation for leaving this screen.
        overridePendingTransition(com.teldevan.ai.future.baby.generator.R.anim.slide_in_left, com.teldevan.ai.future.baby.generator.R.anim.slide_out_right);
    }

    ImageView proImageView;
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Mirror of LOCAL_GEN_COUNT, reread from preferences before each use.
     */
    int localGenCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.teldevan.ai.future.baby.generator.R.layout.activity_selected_baby_preview);
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(com.teldevan.ai.future.baby.generator.R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        commonImagevIEW = findViewById(com.teldevan.ai.future.baby.generator.R.id.commonImagevIEW);
        backBabyInput = findViewById(com.teldevan.ai.future.baby.generator.R.id.backBabyInput);
        addFath = findViewById(com.teldevan.ai.future.baby.generator.R.id.addFath);
        addMoth = findViewById(com.teldevan.ai.future.baby.generator.R.id.addMoth);
        generateBaby = findViewById(com.teldevan.ai.future.baby.generator.R.id.generateBaby);
        generateBabyText = findViewById(com.teldevan.ai.future.baby.generator.R.id.generateBabyText);
        proImageView = findViewById(com.teldevan.ai.future.baby.generator.R.id.proImageView);
        // Resets gender and clears stored parent images on every create, so photos left from an
        // earlier visit don't mark a slot as added in onResume.
        babyGender = "boy";
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setBabyGender(babyGender);
            CommonMethods.getInstance().setStoreMotherImage(null);
            CommonMethods.getInstance().setStoreFatherImage(null);
        }
        // Loaded as a Bitmap through a CustomTarget and set directly on the view; onLoadCleared
        // has nothing to release.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getUserSelectedImageUrl() != null) {
            selectedImage = CommonMethods.getInstance().getUserSelectedImageUrl();
            Glide.with(SelectedBabyPreview.this)
                    .asBitmap()
                    .load(CommonMethods.getInstance().getUserSelectedImageUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Bitmap loaded successfully, you can use it here
                            if (resource != null) {
                                commonImagevIEW.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

        // Must exist before openCamera runs, since openCamera calls saveUriPath without a null
        // check.
        photoData = new PhotoData(this);

        // Opens the in-app gallery with startActivity, not for a result. The picked photo comes
        // back through the singleton and is read in onResume, where the father flag set here
        // selects the father slot.
        addFath.setOnClickListener(v -> {
            selectedCat = "Father";
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(true);
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
            }
            Intent i = new Intent(SelectedBabyPreview.this, InAppGalleryActivity.class);
            startActivity(i);
            overridePendingTransition(com.teldevan.ai.future.baby.generator.R.anim.slide_in_right, com.teldevan.ai.future.baby.generator.R.anim.slide_out_left);
        });
        // Mirror of the father tap: the father flag is cleared, so onResume fills the mother slot.
        addMoth.setOnClickListener(v -> {
            selectedCat = "Mother";
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(true);
            }
            Intent i = new Intent(SelectedBabyPreview.this, InAppGalleryActivity.class);
            startActivity(i);
            overridePendingTransition(com.teldevan.ai.future.baby.generator.R.anim.slide_in_right, com.teldevan.ai.future.baby.generator.R.anim.slide_out_left);
        });

        // The on-screen back arrow follows the same cleanup path as the system back.
        backBabyInput.setOnClickListener((v) -> onBackPressed());

        // babyGenCount is a string; for example "3" allows three free generations, and a
        // non-numeric value falls back to 0, which sends non-premium users to the premium screen.
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getBabyGenCount() != null) {
                try {
                    remoteCount = Integer.parseInt(RemoteConfig.getOurRemote().getBabyGenCount());
                } catch (Exception e) {
                    remoteCount = 0; // Handle parsing error gracefully
                }
            }
        }

        // Runs after remoteCount is parsed, so the badge reflects the remote limit.
        updateProImageViewVisibility(); // Initial visibility update

        // Preferences shared with updateProImageViewVisibility, which reads the same
        // LOCAL_GEN_COUNT key.
        SharedPreferences prefs = getSharedPreferences("baby_gen_pref", MODE_PRIVATE);
        generateBaby.setOnClickListener(view -> {
            // Counted on every tap, even when a parent photo is still missing.
            FirebaseLogEvents.incrementLaunchCount(this, "aiBaby_generate_clicked");
            if (isFAdded && isMAdded) {
                CommonMethods.getInstance().setUserSelectedImageUrl(selectedImage);
                // The template path is split at its last two slashes: for ".../boy_03/img5.jpg"
                // the file name is "img5.jpg" and the folder is "boy_03". With one slash, as in
                // "boy/a.jpg", secondLastSlashIndex is -1 and the folder is "boy".
                String fileName = selectedImage.substring(selectedImage.lastIndexOf("/") + 1);
                CommonMethods.getInstance().setFileName(fileName);

                int secondLastSlashIndex = selectedImage.lastIndexOf("/", (selectedImage.lastIndexOf("/")) - 1);
                String folderName = selectedImage.substring(secondLastSlashIndex + 1, selectedImage.lastIndexOf("/"));

                CommonMethods.getInstance().setFolderName(folderName);

                // Set baby gender
                if (folderName.contains("boy")) {
                    babyGender = "boy";
                    CommonMethods.getInstance().setBabyGender("boy");
                } else if (folderName.contains("girl")) {
                    babyGender = "girl";
                    CommonMethods.getInstance().setBabyGender("girl");
                }
                // Premium users go straight to Processing and the local counter is not touched.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
                    Intent i = new Intent(SelectedBabyPreview.this, Processing.class);
                    i.putExtra("fromFeature", "newBabyGen");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(SelectedBabyPreview.this,
                            com.teldevan.ai.future.baby.generator.R.anim.slide_in_right, com.teldevan.ai.future.baby.generator.R.anim.slide_out_left);
                    startActivity(i, options.toBundle());
                } else {
                    // For example, with remoteCount 3 the first three taps see counts 0, 1 and 2,
                    // proceed and store 1, 2 and 3; the fourth tap sees 3 >= 3 and opens the
                    // premium screen.
                    localGenCount = prefs.getInt("LOCAL_GEN_COUNT", 0);

                    if (remoteCount == 0) {
                        Intent i = new Intent(SelectedBabyPreview.this, PremiumScreenCat.class);
                        i.putExtra("fromScreen", "AiBabyPro");
                        startActivity(i);
                    } else if (localGenCount >= remoteCount) {
                        Intent i = new Intent(SelectedBabyPreview.this, PremiumScreenCat.class);
                        i.putExtra("fromScreen", "AiBabyPro");
                        startActivity(i);
                    } else {
                        // Proceed if local generation count is below the remote count
                        prefs.edit().putInt("LOCAL_GEN_COUNT", localGenCount + 1).apply();

                        if (CommonMethods.getInstance() != null) {
                            CommonMethods.getInstance().setBabyGender(babyGender);
                        }
                        Intent i = new Intent(SelectedBabyPreview.this, Processing.class);
                        i.putExtra("fromFeature", "newBabyGen");
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(SelectedBabyPreview.this,
                                com.teldevan.ai.future.baby.generator.R.anim.slide_in_right, com.teldevan.ai.future.baby.generator.R.anim.slide_out_left);
                        startActivity(i, options.toBundle());
                    }
                }
            } else {
                Toast.makeText(SelectedBabyPreview.this, "Please Add Images", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Resets the advanced-option flag, matching onBackPressed, for exits that skip the back
     * button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
        }
    }


    /**
     * Runs on return from InAppGalleryActivity, which is when a newly chosen parent photo shows up
     * on the singleton.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateProImageViewVisibility(); // Ensure visibility is updated on resume
        if (CommonMethods.getInstance() != null) {
            // Only one slot is checked per resume: the father slot if the father flag was set by
            // the last tap, otherwise the mother slot.
            if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto()) {
                if (CommonMethods.getInstance().getStoreFatherImage() != null) {
                    // PROCEED FATHER PHOTO
                    Glide.with(SelectedBabyPreview.this).load(CommonMethods.getInstance().getStoreFatherImage()).into((ImageView) findViewById(com.teldevan.ai.future.baby.generator.R.id.addFath));

                    isFAdded = true;
                }
            } else {
                if (CommonMethods.getInstance().getStoreMotherImage() != null) {
                    // PROCEED MOTHER PHOTO
                    Glide.with(SelectedBabyPreview.this).load(CommonMethods.getInstance().getStoreMotherImage()).into((ImageView) findViewById(com.teldevan.ai.future.baby.generator.R.id.addMoth));
                    isMAdded = true;
                }
            }

            // The foreground overlay on the generate button is removed only when both parent
            // images are stored.
            if (CommonMethods.getInstance().getStoreMotherImage() != null && CommonMethods.getInstance().getStoreFatherImage() != null) {
                // Both photos present: clear the foreground overlay
                generateBaby.setForeground(null);
            }
        }
        // After 500 ms, if remote config or its aiBabyFirst or faceSwapJson value is still null,
        // the app is restarted; this check repeats on every resume.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null ||
                    RemoteConfig.getOurRemote().getAiBabyFirst() == null ||
                    RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500)
        ;
    }

    /**
     * Uses the same rules as the generate tap. The pro badge is hidden for premium users or while
     * free uses remain, and shown when the limit is 0 or used up.
     */
    private void updateProImageViewVisibility() {
        SharedPreferences prefs = getSharedPreferences("baby_gen_pref", MODE_PRIVATE);
        localGenCount = prefs.getInt("LOCAL_GEN_COUNT", 0);

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            proImageView.setVisibility(View.GONE); // Premium user
        } else if (remoteCount == 0) {
            proImageView.setVisibility(View.VISIBLE); // No free generation count
        } else {
            if (localGenCount >= remoteCount) {
                proImageView.setVisibility(View.VISIBLE); // Exceeded free generation limit
            } else {
                proImageView.setVisibility(View.GONE); // Free generation count not reached
            }
        }
    }

    /**
     * Opens a system picker for any image type under request code 101. If no app can handle it
     * nothing happens, and a launch failure is only logged.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {

            try {
                startActivityForResult(intent, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }
    }
}
