/*
 * Lets the user fill two photo slots for a two-face swap over a shared preview image, then merges
 * the slots and hands off to the processing screen. The preview URL and the upload hand-off both
 * sit in the CommonMethods singleton. A slot tap records which side is being filled and opens
 * InAppGalleryActivity. On return, onResume reads the pending photo path, shows it in that side's
 * view, stores it as the left or right couple photo and clears the pending path. The preview is
 * loaded twice: once for display, and once for face detection, whose first two faces are cropped
 * into the two small face views. Once both sides are flagged the swap button appears, and the
 * generate button merges the two views, saves the result and starts Processing.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.mlkit.vision.face.Face;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.ImageMerger;
import com.teldevan.ai.future.baby.generator.face.FaceBitmapSaver;
import com.teldevan.ai.future.baby.generator.face.FaceDetectionHelper;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.face.isCouplePhotoUploaded;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.List;

/**
 * Implements isCouplePhotoUploaded itself, so the upload callbacks made through the
 * isCouplePhotoUploaded field land back on this instance's flags.
 */
public class CommonPreviewActivity extends AppCompatActivity implements isCouplePhotoUploaded {
    private CardView cardPhoto1, cardPhoto2;
    private ImageView temp1_face, temp2_face; // views showing the faces detected in the preview image
    private ImageView commonImagevIEW;
    private ImageView coupleImageView1, coupleImageView2;
    private ImageView swapPostionCouple;
    /**
     * False means coupleImageView1 shows coupleFaceSwapLeftPath and coupleImageView2 the right
     * one; true means the swap button has crossed them over. Only the swap click flips it.
     */
    private boolean isSwappedPosition = false;
    /**
     * Set true once a left path is received in onResume; nothing here resets it to false, so once
     * both flags are true the swap button stays shown.
     */
    private boolean isLeftCoupleImageUpload = false;
    private boolean isRightCoupleImageUploadload = false;
    /**
     * Paths last delivered for each side in onResume; the swap click reads them but never changes
     * them, so they keep the upload order, not the on-screen order.
     */
    private String coupleFaceSwapLeftPath, coupleFaceSwapRightPath;
    private isCouplePhotoUploaded isCouplePhotoUploaded; // interface for holding the state of left and right photo upload status

    /**
     * Any exception thrown while dispatching a touch is printed and swallowed. Returning false
     * reports the event as not consumed instead of letting the exception end the activity.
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
        setContentView(R.layout.activity_common_preview);
        isCouplePhotoUploaded = this; // initializing the interface for holding the state of left and right photo upload status
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars; returning the insets unchanged leaves them available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Firebase Log ID
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_dualFaceswap");
        // Views Initialization
        commonImagevIEW = findViewById(R.id.commonImagevIEW);
        cardPhoto1 = findViewById(R.id.cardPhoto1);
        cardPhoto2 = findViewById(R.id.cardPhoto2);
        temp1_face = findViewById(R.id.temp1_face);
        temp2_face = findViewById(R.id.temp2_face);
        coupleImageView1 = findViewById(R.id.coupleImageView1);
        coupleImageView2 = findViewById(R.id.coupleImageView2);
        swapPostionCouple = findViewById(R.id.swapPostionCouple);
        // Face detection starts only when the singleton exists and holds a preview URL; otherwise
        // the two face views keep whatever the layout gives them.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getCoupleImageCommPreviewUrl() != null) {
            detectFacFromUserImage(CommonMethods.getInstance().getCoupleImageCommPreviewUrl()); // this method will detect the faces in the preview image
        }
        onclickListnersSet(); // this for easily managing click listeners
        loadDefaultBitmap(); // this will load the default bitmap for common preview
        goToProcessAction(); // this will go to the processing page
        // The back button goes through onBackPressed, so it shares the clearing of the pending
        // upload path and the reverse slide animation.
        findViewById(R.id.backBabyInput).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(CommonPreviewActivity.this,"dualFaceswap_back_clicked");
                onBackPressed();
            }
        });
    }

    /**
     * Wires the generate button. It checks the two slot views' drawables, not the upload flags or
     * paths, so any image in both views is enough to proceed.
     */
    private void goToProcessAction() {
        findViewById(R.id.generateCOuple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("DEBUGgggggggggggggg", "LeftFlag=" + isLeftCoupleImageUpload + " RightFlag=" + isRightCoupleImageUploadload + " LeftPath=" + coupleFaceSwapLeftPath + " RightPath=" + coupleFaceSwapRightPath + " LeftDrawable=" + (coupleImageView1.getDrawable() != null) + " RightDrawable=" + (coupleImageView2.getDrawable() != null));
                FirebaseLogEvents.incrementLaunchCount(CommonPreviewActivity.this,"dualFaceswap_generate_clicked");
                if (coupleImageView1.getDrawable() != null && coupleImageView2.getDrawable() != null) {
                    // The click already runs on the main thread; posting defers the merge until
                    // the current click handling has returned, still on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The views go in a fixed order, coupleImageView1 then
                            // coupleImageView2, so after a swap each argument holds the other
                            // photo.
                            Bitmap mergedImage = ImageMerger.mergeTwoImages(coupleImageView1, coupleImageView2);
                            // The merged bitmap goes to FaceBitmapSaver with the argument 0 before
                            // Processing starts; the intent itself only carries the feature name.
                            FaceBitmapSaver.saveBitmap(mergedImage, 0, CommonPreviewActivity.this);
                            Intent intent = new Intent(CommonPreviewActivity.this, Processing.class);
                            intent.putExtra("fromFeature", "faceSwap");
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(
                                    CommonPreviewActivity.this,
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                            );
                            startActivity(intent, options.toBundle());
                            // finish removes this screen, so going back from Processing does not
                            // return to the filled slots.
                            finish();
                        }
                    });
                } else {
                    // Reached when either view lacks a drawable; nothing is merged or saved.
                    Toast.makeText(CommonPreviewActivity.this, "Please upload the image", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the preview URL as a bitmap into the large preview view. This is a separate Glide
     * request from the one in detectFacFromUserImage, so the two may finish in either order.
     */
    private void loadDefaultBitmap() {
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getCoupleImageCommPreviewUrl() != null) {
            Glide.with(this).asBitmap().load(CommonMethods.getInstance().getCoupleImageCommPreviewUrl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        commonImagevIEW.setImageBitmap(resource);
                    }
                }

                // Nothing is undone here, so the preview view keeps the last bitmap it was given.
                @Override
                public void onLoadCleared(Drawable drawable) {
                }
            });
        }
    }

    /**
     * Sets the slot and swap click handlers. Both slot taps open the same gallery screen; they
     * differ only in the side flag written to CommonMethods, which onResume reads on return to
     * pick the target view.
     */
    private void onclickListnersSet() {
        coupleImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(CommonPreviewActivity.this,"dualFaceswap_upload1_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setSelectedLeftImageToUpload(true); // this for to manage which photo is uploaded left/right
                }
                Intent intent = new Intent(CommonPreviewActivity.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        coupleImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(CommonPreviewActivity.this,"dualFaceswap_upload2_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setSelectedLeftImageToUpload(false); // this for managing that right is clicked for upload image
                }
                Intent intent = new Intent(CommonPreviewActivity.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        swapPostionCouple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(CommonPreviewActivity.this,"dualFaceswap_swap_clicked");
                // Example: with left path A, right path B and the flag false, a tap loads B into
                // view 1 and A into view 2 and sets the flag true. The next tap loads A and B back
                // and sets it false.
                if (isSwappedPosition) {
                    // With either path missing nothing is reloaded, but the flag below still
                    // flips.
                    if ((coupleFaceSwapLeftPath != null && coupleFaceSwapRightPath != null)) {
                        Glide.with(CommonPreviewActivity.this).load(coupleFaceSwapLeftPath).into(coupleImageView1);
                        Glide.with(CommonPreviewActivity.this).load(coupleFaceSwapRightPath).into(coupleImageView2);
                        Log.d("checkValidation", "3: ");
                    }
                } else {
                    if ((coupleFaceSwapLeftPath != null && coupleFaceSwapRightPath != null)) {
                        Glide.with(CommonPreviewActivity.this).load(coupleFaceSwapLeftPath).into(coupleImageView2);
                        Glide.with(CommonPreviewActivity.this).load(coupleFaceSwapRightPath).into(coupleImageView1);
                        Log.d("checkValidation", "4: ");
                    }
                }
                isSwappedPosition = !isSwappedPosition;
            }
        });
    }

    // detects the faces in the user image and shows the first two of them
    private void detectFacFromUserImage(String coupleImageCommPreviewUrl) {
        // Decodes the preview URL to a bitmap and passes it to FaceDetectionHelper.detectFaces.
        if (coupleImageCommPreviewUrl != null) {
            Glide.with(this).asBitmap().load(coupleImageCommPreviewUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    if (resource != null) {
                        // The first callback only logs when a face is reported. The second
                        // receives the face list and crops indexes 0 and 1 from the same bitmap
                        // that was handed to detection.
                        FaceDetectionHelper.detectFaces(CommonPreviewActivity.this, resource, faceDetected -> {
                            if (faceDetected) {
                                Log.e("BitmapSaver", "onceFaceOnlyFromGallery.");
                            }
                        }, faces -> {
                            Log.e("BitmapSaver", "Detected faces with padding.");
                            // With fewer than two faces, getFaceAndAddPadding returns null for the
                            // missing index, which clears that face view.
                            temp1_face.setImageBitmap(getFaceAndAddPadding(faces, resource, 0));
                            temp2_face.setImageBitmap(getFaceAndAddPadding(faces, resource, 1));
                        });
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }

    // crops the face at the given index with padding around it, clamped to the bitmap bounds
    private Bitmap getFaceAndAddPadding(List<Face> faces, Bitmap bitmap, int index) {
        // Padding in pixels: 30 on each side, 50 above and 40 below the face box.
        int sidePadding = 30;
        int topPadding = 50;
        int bottomPadding = 40;
        // An index past the end of the list returns null instead of throwing.
        if (index < faces.size()) {
            Rect faceBounds = faces.get(index).getBoundingBox();
            int left = faceBounds.left;
            int top = faceBounds.top;
            int right = faceBounds.right;
            int bottom = faceBounds.bottom;

            // Example on a 400x500 bitmap with box (100,120)-(300,350): newLeft 70, newTop 70,
            // newRight 330 and newBottom 390, giving a 260x320 crop. A box at left 10 clamps
            // newLeft to 0 instead of -20.
            int newLeft = Math.max(left - sidePadding, 0);
            int newTop = Math.max(top - topPadding, 0);
            int newRight = Math.min(right + sidePadding, bitmap.getWidth());
            int newBottom = Math.min(bottom + bottomPadding, bitmap.getHeight());

            int newWidth = newRight - newLeft;
            int newHeight = newBottom - newTop;

            // createBitmap throws if the rectangle leaves the source bitmap, which is why each
            // edge is clamped above.
            return Bitmap.createBitmap(bitmap, newLeft, newTop, newWidth, newHeight);
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonMethods.getInstance() != null) {
            Log.e("DEBUGgggggggggggggg", "isInBetween=" + CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere() + " selectedLeft=" + CommonMethods.getInstance().isSelectedLeftImageToUpload() + " path=" + CommonMethods.getInstance().getCoupleUserCustomFaceUploadedPhotoPath());
            // The whole upload block is skipped unless isInBetweenItemsCoupleIsImageThere returns
            // true.
            if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                // The side flag written by the slot click chooses the branch: left when it is
                // true, and the right branch below whenever it is false.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isSelectedLeftImageToUpload()) {
                    if (CommonMethods.getInstance().getCoupleUserCustomFaceUploadedPhotoPath() != null) {
                        coupleFaceSwapLeftPath = CommonMethods.getInstance().getCoupleUserCustomFaceUploadedPhotoPath();
                        Glide.with(this).load(coupleFaceSwapLeftPath).into(coupleImageView1);
                        // The path is also stored as the left couple photo. The pending path is
                        // then cleared, so a later resume that finds it null loads nothing again.
                        CommonMethods.getInstance().setLeftCouplePhoto(coupleFaceSwapLeftPath);
                        CommonMethods.getInstance().setCoupleUserCustomFaceUploadedPhotoPath(null);
                        // The side is marked uploaded only when a path came back. The interface call
                        // below points at this same activity and sets the same flag again.
                        isLeftCoupleImageUpload = true;
                        isCouplePhotoUploaded.uploadedCoupleLeftPhoto(true);
                    }
                    Log.d("DemoFlow", "14 :working ");
                } else {
                    Log.d("DemoFlow", "13 :working ");
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getCoupleUserCustomFaceUploadedPhotoPath() != null) {
                        coupleFaceSwapRightPath = CommonMethods.getInstance().getCoupleUserCustomFaceUploadedPhotoPath();
                        Glide.with(this).load(coupleFaceSwapRightPath).into(coupleImageView2);
                        // Mirrors the left branch for the right slot, storing the path through
                        // setRightCouplePhoro.
                        CommonMethods.getInstance().setRightCouplePhoro(coupleFaceSwapRightPath);
                        CommonMethods.getInstance().setCoupleUserCustomFaceUploadedPhotoPath(null);
                        isRightCoupleImageUploadload = true;
                        isCouplePhotoUploaded.uploadedCoupleRightPhoto(true);
                    }
                }
                // The swap button is revealed only once both sides are flagged, and nothing here
                // hides it again.
                if (isLeftCoupleImageUpload && isRightCoupleImageUploadload) {
                    findViewById(R.id.swapPostionCouple).setVisibility(View.VISIBLE);
                }
            }
        }
        // Restart the app if the remote config data isn't available.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The check runs 500 ms after each resume. If the remote object or either of the two
            // fields read here is still null, the app is restarted through CommonMethods.
            if ((RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null)) {
                restartApp();
            }
        }, 500);

    }

    /**
     * Delegates the restart to the CommonMethods singleton.
     */
    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    @Override
    public void uploadedCoupleLeftPhoto(boolean status) {
        if (status) {
            this.isLeftCoupleImageUpload = status;
            Log.d("Interfacecalled", "Left photo uploaded successfully.");
        } else {
            Log.d("Interfacecalled", "Left photo upload failed.");
        }
    }

    @Override
    public void uploadedCoupleRightPhoto(boolean status) {
        if (status) {
            this.isRightCoupleImageUploadload = status;
            Log.d("Interfacecalled", "Right photo uploaded successfully.");
        } else {
            Log.d("Interfacecalled", "Right photo upload failed.");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setCoupleUserCustomFaceUploadedPhotoPath(null);
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending path again here, covering exits that skip onBackPressed, such as the
        // finish after generate.
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setCoupleUserCustomFaceUploadedPhotoPath(null);
        }
        super.onDestroy();
    }

}
