/*
 * Shows an in-app photo picker with four parts: the device's JPEG and PNG images in a four-column
 * grid behind camera and gallery tiles, a horizontal strip of images whose paths contain
 * fsmUserPhoto or facePacksPhoto, four demo images, and an ad area chosen from remote config.
 * onCreate wires the views and then asks for storage or media-image permission. Once that is
 * granted, fetchLatestImages and setRecentlyUsed query MediaStore off the main thread and fill the
 * two lists on the UI thread. Picked or captured images come back through onActivityResult, which
 * reads flags on the shared CommonMethods instance to choose between sending the URI to Cropping
 * with a screen tag and running face detection through the adapter. If permission is denied, a
 * layout that opens the app's settings screen replaces the lists.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.ads.AdDataManager;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements isCouplePhotoUploaded only with empty callbacks at the end of the class.
 */
public class InAppGalleryActivity extends AppCompatActivity implements isCouplePhotoUploaded {

    /**
     * Filled on the executor thread by setRecentlyUsed and read on the UI thread by updateUI. The
     * same list instance is handed to GalleryRecentAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<String> recentlyAddedImages = new ArrayList<>();
    /**
     * Built with no arguments and never attached to a RecyclerView here. It serves as a helper for
     * openCamera, openGallery, bitmap decoding and face detection, while the grid gets a separate
     * adapter created in fetchLatestImages.
     */
    private final GalleryImageAdapter galleryImageAdapter = new GalleryImageAdapter();
    /**
     * onRequestPermissionsResult tells this screen's own startup request apart from other storage
     * results with this same code by checking awaitingScreenStoragePermission.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Created in onCreate; onActivityResult reads its stored path when a result with request code
     * 11 arrives.
     */
    private PhotoData photoData;
    private androidx.viewpager2.widget.ViewPager2 viewPager;

    private RecyclerView galleryRecyclerview, recentlyUsedRecyclerviewRec;
    /**
     * Static, and reassigned by every onCreate, so it refers to the layout of the most recently
     * created instance. fetchLatestImages shows it when the query finds no images.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout noImages;

    private LinearLayout recentlyUsedLin;
    private ImageView backiag, demo1Rel, demo2Rel, demo3Rel, demo4Rel, help;
    private LinearLayout demoViews;
    private final ImageSaverFromImageView imageSaverFromImageView = new ImageSaverFromImageView();

    /**
     * Checked only below Android 13; from Android 13 the single READ_MEDIA_IMAGES permission is
     * checked instead of both.
     */
    private final String[] appPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private FrameLayout frameLayout;
    /**
     * Single-thread executor, so successive setRecentlyUsed queries run one after another in
     * submission order.
     */
    private ExecutorService executorService;
    private static final int SETTINGS_REQUEST_CODE = 123; // Define a unique request code
    /**
     * Set when onCreate's permission check had to send a request, and cleared by the next
     * storage-permission result. While set, that result only refreshes the lists and does not open
     * the adapter's gallery.
     */
    private boolean awaitingScreenStoragePermission;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_gallery);

        noImages = findViewById(R.id.noImages);
        executorService = Executors.newSingleThreadExecutor();

        // Pads the root view by the system-bar insets so content is laid out clear of the status
        // and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Both ad containers start out in the layout; exactly one of the branches below decides
        // which, if either, stays visible.
        viewPager = findViewById(R.id.nativeAdViewPager);
        frameLayout = findViewById(R.id.nativeAD);

        // Show ads only for non-premium users, depending on the remote config
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            // The carousel takes precedence, and the single native ad is considered only when the
            // carousel flag is off. A null remote config skips both branches and hides both ad
            // views.
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isGalleryCarouselOn()) {
                viewPager.setVisibility(View.VISIBLE); // Show ViewPager for ad data
                frameLayout.setVisibility(View.GONE);  // Hide FrameLayout
                // The gallery tag identifies this placement to the shared AdDataManager, whose
                // auto-scroll is later paused in onPause and resumed in onResume.
                AdDataManager.getInstance().setupViewPager(this, viewPager, R.layout.ad_unified_main_home, "gallery");
            } else if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADinGalleryScreen()) {
                viewPager.setVisibility(View.GONE);   // Hide ViewPager
                frameLayout.setVisibility(View.VISIBLE); // Show FrameLayout
                // Load a single Native Ad
                NativeAd.loadNativeAd(this,
                        frameLayout,
                        getString(R.string.high_admob_native_in_app_gallery),
                        getString(R.string.admob_native_in_app_gallery));

            } else {
                viewPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }

        // Must run before the click listeners below, because they are set on the fields it
        // assigns.
        getUI();

        backiag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each demo tile posts its work to the main looper, marks demo mode in CommonMethods (also
        // saving the demo value), then saves the tile's image with facePackIntentWithRestricted as
        // the saver's callback. The four listeners differ only in the view they pass.
        demo1Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(() -> {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setDemoImageClicked(true);
                        CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
                        CommonMethods.getInstance().saveDemoValue(InAppGalleryActivity.this, true);

                    }
                    imageSaverFromImageView.saveImageToDevice(
                            InAppGalleryActivity.this,
                            demo1Rel,
                            InAppGalleryActivity.this::facePackIntentWithRestricted
                    );
                });


            }
        });

        demo2Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(() -> {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setDemoImageClicked(true);
                        CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
                        CommonMethods.getInstance().saveDemoValue(InAppGalleryActivity.this, true);

                    }
                    imageSaverFromImageView.saveImageToDevice(
                            InAppGalleryActivity.this,
                            demo2Rel,
                            InAppGalleryActivity.this::facePackIntentWithRestricted
                    );
                });


            }
        });

        demo3Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.post(() -> {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setDemoImageClicked(true);
                        CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
                        CommonMethods.getInstance().saveDemoValue(InAppGalleryActivity.this, true);

                    }
                    imageSaverFromImageView.saveImageToDevice(
                            InAppGalleryActivity.this,
                            demo3Rel,
                            InAppGalleryActivity.this::facePackIntentWithRestricted
                    );
                });


            }
        });

        demo4Rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setDemoImageClicked(true);
                        CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
                        CommonMethods.getInstance().saveDemoValue(InAppGalleryActivity.this, true);

                    }
                    imageSaverFromImageView.saveImageToDevice(
                            InAppGalleryActivity.this,
                            demo4Rel,
                            InAppGalleryActivity.this::facePackIntentWithRestricted
                    );
                });

            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button for one second keeps a quick double tap from opening two
                // tutorial dialogs.
                v.setEnabled(false);

                new UploadPhotoWarningDialog(InAppGalleryActivity.this).showTutorialDialog();

                // Re-enable the button after 1 second
                v.postDelayed(() -> v.setEnabled(true), 1000);
            }
        });

        // Opens this app's system details page; the return is handled in onActivityResult under
        // SETTINGS_REQUEST_CODE by reading the permission state again.
        findViewById(R.id.fileGoToSetting).setOnClickListener(view -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, SETTINGS_REQUEST_CODE); // Pass the request code
        });


        // Must exist before onActivityResult runs, since that method reads its path for request
        // code 11.
        photoData = new PhotoData(InAppGalleryActivity.this);

        // When access is already held, both lists load at once. Otherwise they load from
        // onRequestPermissionsResult, and the flag marks that result as the answer to this
        // request.
        if (checkAndRequestPermission()) {
            fetchLatestImages();
            setRecentlyUsed();

        } else {
            awaitingScreenStoragePermission = true;
        }

        setStatusBarBackground();

        // Both views slide in from the left each time the activity is created.
        setSlideInAnimation(galleryRecyclerview);
        setSlideInAnimation(demoViews);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the carousel held by the shared AdDataManager and clears the face-pack and
        // baby-generator pick flags, so the next screen that opens the gallery starts without
        // them.
        AdDataManager.getInstance().clearResources();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setUserClickedOnFacePackToPickGalleryImage(false);
            CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(false);
        }

    }


    /**
     * Passed to the demo-image saver as its callback. When the face-pack pick flag is set it moves
     * forward to gender selection with a forward slide; otherwise it closes this screen with a
     * backward slide.
     */
    private void facePackIntentWithRestricted() {
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isUserClickedOnFacePackToPickGalleryImage()) {
            Intent intent = new Intent(this, FacePackSelectGenderActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }


    }

    /**
     * Returns true only when the needed access is already held. A false return means a request is
     * now pending, and its answer arrives in onRequestPermissionsResult under
     * REQUEST_STORAGE_PERMISSION. Below Android 13 only the missing permissions are requested: if
     * read is granted but write is not, the request holds just WRITE_EXTERNAL_STORAGE and the
     * method still returns false.
     */
    public boolean checkAndRequestPermission() {
        // Check for READ_MEDIA_IMAGES permission on Android 13 (API level 33) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String notificationPermission = Manifest.permission.READ_MEDIA_IMAGES;
            if (ContextCompat.checkSelfPermission(this, notificationPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request READ_MEDIA_IMAGES permission if not granted
                ActivityCompat.requestPermissions(this, new String[]{notificationPermission}, REQUEST_STORAGE_PERMISSION);
                return false;
            }
            return true;  // Permission already granted
        } else {
            // Below that, check the storage permissions
            List<String> permissionsNeeded = new ArrayList<>();
            for (String permission : appPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(permission);
                }
            }
            if (permissionsNeeded.isEmpty()) {
                return true;  // All permissions are already granted
            } else {
                // Request all missing storage permissions
                ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), REQUEST_STORAGE_PERMISSION);
                return false; // Permissions not granted
            }
        }
    }

    /**
     * Slides the view horizontally from 60% of its parent's width to the left back to its laid-out
     * position over 600 ms, with Y fixed. With a 1080 px wide parent it starts 648 px left of its
     * place.
     */
    private void setSlideInAnimation(View view) {

        // Create an Animation object

        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.6f,  // Starting X position (left of the current position)
                Animation.RELATIVE_TO_PARENT, 0.0f,  // Ending X position (current position)
                Animation.RELATIVE_TO_PARENT, 0.0f,  // Starting Y position (current position)
                Animation.RELATIVE_TO_PARENT, 0.0f   // Ending Y position (current position)
        );
        animation.setDuration(600); // Set animation duration (in milliseconds)

        // Start the animation
        view.startAnimation(animation);
    }


    /**
     * Looks up the list, demo and toolbar views. fetchLatestImages and updateUI depend on the
     * RecyclerView fields it assigns, and onCreate's listeners depend on the image views.
     */
    private void getUI() {
        galleryRecyclerview = findViewById(R.id.galleryRecyclerview);
        recentlyUsedLin = findViewById(R.id.recentlyUsedLin);
        recentlyUsedRecyclerviewRec = findViewById(R.id.recentlyUsedRecyclerviewRec);

        backiag = findViewById(R.id.backiag);
        demo1Rel = findViewById(R.id.demo1Rel);
        demo2Rel = findViewById(R.id.demo2Rel);
        demo3Rel = findViewById(R.id.demo3Rel);
        demo4Rel = findViewById(R.id.demo4Rel);
        demoViews = findViewById(R.id.demoViews);
        help = findViewById(R.id.help);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the carousel that onPause stopped.
        AdDataManager.getInstance().resumeAutoScroll();
        // Half a second after resuming, the app is restarted through CommonMethods if the remote
        // config, its baby entry or its face-swap entry is still null.
        new Handler(getMainLooper()).postDelayed(() -> {

            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                // Remote config is not loaded, restart the app
                restartApp();
            }

        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);

    }

    /**
     * Up to three independent checks run in order for one result. For REQUEST_STORAGE_PERMISSION
     * the lists load if read access is now held; otherwise the denial layout replaces them. If
     * that result did not answer onCreate's request, the adapter's gallery is also opened on a
     * grant, or a toast is shown on denial. The camera branch acts on its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The read permission is checked directly, since WRITE_EXTERNAL_STORAGE may not be
        // grantable on newer versions.
        boolean screenRequest = requestCode == REQUEST_STORAGE_PERMISSION && awaitingScreenStoragePermission;
        if (screenRequest) {
            awaitingScreenStoragePermission = false;
        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) { // Check for our permission request code
            // Below Android 13, if read is granted and write is refused, grantResults is non-empty
            // and the read check passes, so the lists still load.
            if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fetchLatestImages();
                setRecentlyUsed();
            } else {
                // Permission denied
                findViewById(R.id.inAppGalRecView).setVisibility(View.GONE);
                findViewById(R.id.recentlyUsedLin).setVisibility(View.GONE);
                findViewById(R.id.ManuallyGalleryPermission_Layout).setVisibility(View.VISIBLE);
            }
        }

        // A camera permission grant opens the camera through the field adapter.
        if (requestCode == GalleryImageAdapter.REQUEST_CAMERA_PERMISSION) { // Check if the request code matches
            // Only the first grant result is examined before the adapter opens the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with the camera action
                galleryImageAdapter.openCamera();
            } else {
                // Permission denied, show a message
                Toast.makeText(this, R.string.camera_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }

        // Check if the request code matches for external storage permission
        if (requestCode == REQUEST_STORAGE_PERMISSION && !screenRequest) {
            // This block handles storage results for requests that this screen did not start
            // itself when it was created.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // External storage permission granted, proceed with gallery action
                galleryImageAdapter.openGallery();
            } else {
                // External storage permission denied
                Toast.makeText(this, R.string.camera_permission_denied_1, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the grid list on a background thread. It holds two fixed entries, camera_iag and then
     * gallery_iag, followed by each image of MIME type image/jpeg, image/png or image/jpg in
     * newest-taken-first order. With three images on the device, the adapter gets five entries and
     * realImageCount is 3.
     */
    private void fetchLatestImages() {
        AsyncTask<Void, Void, List<String>> fetchImagesTask = new AsyncTask<Void, Void, List<String>>() {
            // Counts only MediaStore rows, excluding the two fixed entries, so the empty check in
            // onPostExecute is not fooled by them.
            private int realImageCount = 0;

            @Override
            protected List<String> doInBackground(Void... voids) {
                List<String> imagePaths = new ArrayList<>();
                // Added before the query, so these two entries stay at positions 0 and 1 ahead of
                // every real path.
                imagePaths.add("camera_iag");
                imagePaths.add("gallery_iag");

                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                String selection = MediaStore.Images.Media.MIME_TYPE + " IN (?, ?, ?)";
                String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg"};
                String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

                // A null cursor leaves only the two fixed entries, which onPostExecute treats as
                // no images.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Reads the file-system path column; rows are appended in the query's sort
                        // order.
                        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        imagePaths.add(imagePath);
                        realImageCount++;
                    }
                    cursor.close();
                }

                return imagePaths;
            }

            @Override
            protected void onPostExecute(List<String> imagePaths) {
                // With no real images, the no-images layout replaces the grid and the single
                // native ad frame is hidden too.
                if (realImageCount == 0) {
                    noImages.setVisibility(View.VISIBLE);
                    findViewById(R.id.inAppGalRecView).setVisibility(View.GONE);
                    findViewById(R.id.nativeAD).setVisibility(View.GONE);
                } else {
                    noImages.setVisibility(View.GONE);
                    // When realImageCount is positive the list has at least three entries, so this
                    // check fails only when the RecyclerView field is null.
                    if (galleryRecyclerview != null && imagePaths != null && !imagePaths.isEmpty()) {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(InAppGalleryActivity.this, 4);
                        galleryRecyclerview.setLayoutManager(gridLayoutManager);
                        // A new adapter is attached on each fetch, replacing the previous one; the
                        // galleryImageAdapter field is not used for the grid.
                        GalleryImageAdapter adapter = new GalleryImageAdapter(InAppGalleryActivity.this, InAppGalleryActivity.this, imagePaths);
                        galleryRecyclerview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Log.e("Gallery", "RecyclerView or imagePaths is null/empty");
                    }
                }
            }
        };

        fetchImagesTask.execute();
    }


    /**
     * Clears the shared list on the calling thread, then queries MediaStore on the single-thread
     * executor and posts updateUI back to the UI thread. If the query throws, the error is logged
     * and the strip is shown with whatever rows were read before the failure.
     */
    private void setRecentlyUsed() {
        recentlyAddedImages.clear();
        executorService.execute(() -> {
            // These patterns fill the two placeholders in the selection below, matching the
            // substring anywhere in the stored path.
            String[] imageUrls = {"%fsmUserPhoto%", "%facePacksPhoto%"};
            Cursor cursor = null;

            try {
                String[] projection = {
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DATA
                };

                String selection = MediaStore.Images.Media.DATA + " LIKE ? OR " +
                        MediaStore.Images.Media.DATA + " LIKE ?";

                String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

                cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        imageUrls,
                        sortOrder
                );

                if (cursor != null) {
                    // If the rows come back as A, B, C (newest first), inserting each at index 0
                    // leaves [C, B, A], so the strip starts with the oldest match.
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        Uri uri = Uri.parse("file://" + path);
                        // Insert at position 0 to reverse the order
                        recentlyAddedImages.add(0, uri.toString());
                    }
                }

            } catch (Exception e) {
                Log.e("setRecentlyUsedAsync", "Error querying MediaStore", e);
            } finally {
                if (cursor != null) cursor.close();
            }

            // Runs after the cursor is closed in finally, and the views are touched only through
            // this post to the UI thread.
            runOnUiThread(this::updateUI);

        });
    }

    /**
     * Shows the recent strip only when at least one match was found, and then attaches a fresh
     * horizontal adapter over the shared list. With no matches it just hides the section and
     * leaves any earlier adapter in place.
     */
    private void updateUI() {
        if (recentlyAddedImages.isEmpty()) {
            recentlyUsedLin.setVisibility(View.GONE);
        } else {
            recentlyUsedLin.setVisibility(View.VISIBLE);
        }

        if (recentlyUsedRecyclerviewRec != null && !recentlyAddedImages.isEmpty()) {
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(InAppGalleryActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recentlyUsedRecyclerviewRec.setLayoutManager(gridLayoutManager);
            GalleryRecentAdapter adapter = new GalleryRecentAdapter(this, this, recentlyAddedImages);
            recentlyUsedRecyclerviewRec.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles three result kinds by request code: 123 from the settings screen, 101 carrying a URI
     * in its data, and 11, whose image path comes from photoData. The two image cases route the
     * same way: the first CommonMethods flag found set among AI video, find age, change age and
     * face dance decides the fromScreen tag sent to Cropping. With none set, face detection runs
     * on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SETTINGS_REQUEST_CODE) {

            // The current permission state is read directly, whatever resultCode says. On a grant
            // the grid is shown and the recent section hidden until updateUI from setRecentlyUsed
            // sets its visibility.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                String notificationPermission = Manifest.permission.READ_MEDIA_IMAGES;
                if (ContextCompat.checkSelfPermission(this, notificationPermission)
                        == PackageManager.PERMISSION_GRANTED) {
                    findViewById(R.id.ManuallyGalleryPermission_Layout).setVisibility(View.GONE);
                    findViewById(R.id.inAppGalRecView).setVisibility(View.VISIBLE);
                    findViewById(R.id.recentlyUsedLin).setVisibility(View.GONE);
                    fetchLatestImages();
                    setRecentlyUsed();

                } else {
                    // Permission denied
                    findViewById(R.id.inAppGalRecView).setVisibility(View.GONE);
                    findViewById(R.id.recentlyUsedLin).setVisibility(View.GONE);
                    findViewById(R.id.ManuallyGalleryPermission_Layout).setVisibility(View.VISIBLE);

                }
            } else {
                String store = Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(this, store) == PackageManager.PERMISSION_GRANTED) {
                    // Storage permission granted.
                    findViewById(R.id.ManuallyGalleryPermission_Layout).setVisibility(View.GONE);
                    findViewById(R.id.inAppGalRecView).setVisibility(View.VISIBLE);
                    findViewById(R.id.recentlyUsedLin).setVisibility(View.GONE);
                    fetchLatestImages();
                    setRecentlyUsed();

                } else {
                    findViewById(R.id.inAppGalRecView).setVisibility(View.GONE);
                    findViewById(R.id.recentlyUsedLin).setVisibility(View.GONE);
                    findViewById(R.id.ManuallyGalleryPermission_Layout).setVisibility(View.VISIBLE);
                }
            }
        }

        // A null URI, or a missing CommonMethods instance, ends handling here without leaving the
        // screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri;
            uri = data.getData();
            if (uri == null) {
                Log.d("uri_checking", "onActivityResult: null2 ");
                return;
            }
            Log.d("uri_checking", "called runface detection ");

            if (CommonMethods.getInstance() != null) {

                // The flags are tested in this order, so when several are set the earlier one
                // wins; with both AI video and find age set, fromScreen is aiVideo. The URI is
                // both stored in CommonMethods and passed as the DATA extra.
                if (CommonMethods.getInstance().isUserIsFromAIVideo()) {
                    Intent intent = new Intent(this, Cropping.class);
                    CommonMethods.getInstance().setGalleryUri(uri);
                    intent.putExtra("DATA", uri);
                    intent.putExtra("PERSON", "GAL");
                    intent.putExtra("fromScreen", "aiVideo");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                } else if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                    Intent intent = new Intent(this, Cropping.class);
                    CommonMethods.getInstance().setGalleryUri(uri);
                    intent.putExtra("DATA", uri);
                    intent.putExtra("PERSON", "GAL");
                    intent.putExtra("fromScreen", "findAge");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                } else if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                    Intent intent = new Intent(this, Cropping.class);
                    CommonMethods.getInstance().setGalleryUri(uri);
                    intent.putExtra("DATA", uri);
                    intent.putExtra("PERSON", "GAL");
                    intent.putExtra("fromScreen", "changeAge");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                } else if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                    Intent intent = new Intent(this, Cropping.class);
                    CommonMethods.getInstance().setGalleryUri(uri);
                    intent.putExtra("DATA", uri);
                    intent.putExtra("PERSON", "GAL");
                    intent.putExtra("fromScreen", "faceDance");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    runFaceDetection(uri);
                }


            }

        }

        // For request 11 the image is the file at photoData's path. PERSON is CAM in the find-age,
        // change-age and face-dance branches but GAL in the AI-video branch.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            if (photoData != null && photoData.getUriPath() != null) {
                Uri uri = Uri.fromFile(new File(photoData.getUriPath()));
                if (uri == null) {
                    Log.d("uri_checking", "onActivityResult: null1 ");

                    return;
                }
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().isUserIsFromAIVideo()) {
                        Intent intent = new Intent(this, Cropping.class);
                        CommonMethods.getInstance().setGalleryUri(uri);
                        intent.putExtra("DATA", uri);
                        intent.putExtra("PERSON", "GAL");
                        intent.putExtra("fromScreen", "aiVideo");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    } else if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                        Intent intent = new Intent(this, Cropping.class);
                        CommonMethods.getInstance().setGalleryUri(uri);
                        intent.putExtra("DATA", uri);
                        intent.putExtra("PERSON", "CAM");
                        intent.putExtra("fromScreen", "findAge");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                        Intent intent = new Intent(this, Cropping.class);
                        CommonMethods.getInstance().setGalleryUri(uri);
                        intent.putExtra("DATA", uri);
                        intent.putExtra("PERSON", "CAM");
                        intent.putExtra("fromScreen", "changeAge");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    } else if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                        Intent intent = new Intent(this, Cropping.class);
                        CommonMethods.getInstance().setGalleryUri(uri);
                        intent.putExtra("DATA", uri);
                        intent.putExtra("PERSON", "CAM");
                        intent.putExtra("fromScreen", "faceDance");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        runFaceDetection(uri);
                    }

                }

            } else {
                Log.d("uri_checking", "photodata: null1 ");

            }

        }
    }

    /**
     * Decodes the URI through the adapter's sampling-and-rotation helper, calling it twice: once
     * as a null check and once for the bitmap. The bitmap then goes to the adapter's face
     * detection together with this activity. Any exception is logged without its details and the
     * screen stays as it is.
     */
    private void runFaceDetection(Uri uri) {
        try {
            if (galleryImageAdapter != null) {
                if (galleryImageAdapter.handleSamplingAndRotationBitmap(InAppGalleryActivity.this, uri) != null) {
                    Bitmap bitmap = galleryImageAdapter.handleSamplingAndRotationBitmap(InAppGalleryActivity.this, uri);
                    if (bitmap != null) {
                        Log.d("uri_checking", "not null bitmap ");
                        galleryImageAdapter.runFaceDetection(bitmap, InAppGalleryActivity.this);
                    } else {
                        Log.d("uri_checking", "is null is null  ");
                    }

                }

            }

        } catch (Exception e) {

            Log.d("ExceptionCalled", "runFaceDetection: ");
        }
    }

    /**
     * Both couple-photo callbacks are empty, so upload notices have no effect on this screen.
     */
    @Override
    public void uploadedCoupleLeftPhoto(boolean uploaded) {

    }

    @Override
    public void uploadedCoupleRightPhoto(boolean uploaded) {

    }

    /**
     * Finishes explicitly after the default handling, resets only the baby-generator pick flag
     * here (onDestroy also resets the face-pack one), and plays the backward slide.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(false);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Lets the window draw the system-bar backgrounds, makes the status bar transparent and sets
     * the gradient drawable as the window background, so the gradient shows in the status bar
     * area.
     */
    private void setStatusBarBackground() {
        Window window = getWindow();
        Drawable gradientDrawable = ContextCompat.getDrawable(this, R.drawable.status_bar_gradient);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(gradientDrawable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeAutoScroll in onResume, so the carousel stops scrolling while the
        // screen is paused.
        AdDataManager.getInstance().stopAutoScroll();
    }
}
