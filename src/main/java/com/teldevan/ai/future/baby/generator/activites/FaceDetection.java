/*
 * Loads the gallery image held by the CommonMethods singleton, decodes it downsampled and upright,
 * and shows it with a zoom animation and an overlay while ML Kit face detection runs on a
 * background task. With exactly one face, the bitmap goes back to the singleton and is saved as a
 * JPEG in a small rotating folder; then the Processing screen opens with a shared-element
 * transition and this screen finishes. No face, a failed detection or several faces each show a
 * non-cancelable dialog whose button leaves the screen. An OK result from the premium screen
 * reruns loading and detection, and each resume checks remote configuration.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class FaceDetection extends AppCompatActivity {

    ImageView selectedImage;
    /**
     * Kept in a field so the detection result can cancel the zoom; each animateZoom call replaces
     * it with a new set.
     */
    AnimatorSet zoomInOut;
    LinearLayout tryPro;
    Uri imageUri;
    /**
     * Filled only on the single-face path, with the detected box grown to 1.5 times its size
     * around the same centre.
     */
    List<Rect> faceRects;
    RelativeLayout overlayLayout;
    /**
     * Shared by both warning dialogs; the OK listeners read this field, so they act on whichever
     * dialog was created last.
     */
    Dialog noFaceFound;

    /**
     * Any exception thrown while a touch is dispatched is logged and swallowed, and false reports
     * the event as not consumed.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detection);
        // firebase analytics



        FirebaseLogEvents.incrementLaunchCount(this, "facedetection_shown");



        // The window draws behind the system bars, so the root view is padded by the bar insets to
        // keep its content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Lay the content out behind the status bar and dim the system bars
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // Set the status bar color to transparent
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        selectedImage = findViewById(R.id.selectedImage);
        tryPro = findViewById(R.id.tryPro);
        overlayLayout = findViewById(R.id.overlayLayout);
        // This name must match the "sharedImageView" passed to makeSceneTransitionAnimation in
        // bitmapToUri, or the image does not animate into the next screen.
        selectedImage.setTransitionName("sharedImageView");

        // If the singleton or its gallery Uri is null, imageUri stays null and no loading or
        // detection runs at all.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getGalleryUri() != null) {
            imageUri = CommonMethods.getInstance().getGalleryUri();
        }

        if (imageUri != null) {
            // Opening and closing a stream first confirms the Uri is readable; an unreadable Uri
            // skips loading without any message.
            if (isImageUriValid(imageUri)) {

                try {
                    // Decoding runs on the main thread. The image, the zoom and the overlay are
                    // set up before detectFaces, because detection finishes asynchronously and
                    // hides the overlay in its onPostExecute.
                    Bitmap bitmap = handleSamplingAndRotationBitmap(this, imageUri);
                    selectedImage.setImageBitmap(bitmap);
                    animateZoom(selectedImage);
                    overlayLayout.setVisibility(View.VISIBLE);
                    detectFaces(bitmap);
                } catch (IOException e) {
                    // A decode failure leaves nothing to detect, so the screen closes after the
                    // toast.
                    Toast.makeText(FaceDetection.this, "Please try again", Toast.LENGTH_SHORT).show();
                    finish(); // Handle the exception and log it
                    e.printStackTrace();
                }
            }
        }

        // The button is hidden here, so its listener runs only if the view is made visible again.
        tryPro.setVisibility(View.GONE);
        tryPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(FaceDetection.this, "facedetection_try_pro_clicked");

                Intent intent = new Intent(FaceDetection.this, PremiumScreenCat.class);
                // Request code 100 is the one onActivityResult checks before reloading the image.
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 reloads the image. Detection then starts 2000 ms later
        // on the main looper, while the zoom plays. Unlike onCreate, a decode failure here shows
        // the toast but keeps the screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (imageUri != null && isImageUriValid(imageUri)) {
                try {
                    final Bitmap bitmap = handleSamplingAndRotationBitmap(this, imageUri);
                    selectedImage.setImageBitmap(bitmap);
                    animateZoom(selectedImage);
                    overlayLayout.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detectFaces(bitmap);
                        }
                    }, 2000);
                } catch (IOException e) {
                    Toast.makeText(FaceDetection.this, "Please try again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            }

        } else {
            // Any other request code or result is only logged, and the current image stays as it
            // is.
            Log.d("resultCode", "onActivityResult: " + resultCode);
        }

    }


    /**
     * Runs ML Kit on an AsyncTask. Tasks.await blocks, which the Play services tasks API allows
     * only off the main thread; doInBackground provides that. Rotation 0 is passed because the
     * bitmap is already upright after the EXIF handling. A default-option detector is created on
     * each call.
     */
    private void detectFaces(Bitmap bitmap) {

        new AsyncTask<Void, Void, List<Face>>() {
            @Override
            protected List<Face> doInBackground(Void... voids) {
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                FaceDetector detector = com.google.mlkit.vision.face.FaceDetection.getClient();
                try {
                    return Tasks.await(detector.process(image));
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // A failed or interrupted detection returns null, which onPostExecute treats
                    // the same as finding no face.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Face> faces) {
                // Branches on the face count: zero or null, more than one, or exactly one. Only
                // the last one continues to saving and the Processing screen.
                if (faces == null || faces.isEmpty()) {
                    FirebaseLogEvents.incrementLaunchCount(FaceDetection.this, "facedetection_no_face_detect");


                    noFace();
                } else if (faces.size() > 1) {
                    morethanFace();
                    FirebaseLogEvents.incrementLaunchCount(FaceDetection.this, "facedetection_more_than_one_face");


                } else {
                    faceRects = new ArrayList<>();
                    for (Face face : faces) {
                        // Worked example: a box centred at (200, 300), 100 wide and 120 high,
                        // gives expanded sizes 150 and 180. The integer halves 75 and 90 give left
                        // 125 and top 210, so the rectangle is (125, 210, 275, 390). Nothing
                        // clamps it, so near an edge left or top can be negative.
                        float centerX = face.getBoundingBox().centerX();
                        float centerY = face.getBoundingBox().centerY();
                        float width = face.getBoundingBox().width();
                        float height = face.getBoundingBox().height();
                        int expandedWidth = (int) (width * 1.5);
                        int expandedHeight = (int) (height * 1.5);
                        int left = (int) (centerX - expandedWidth / 2);
                        int top = (int) (centerY - expandedHeight / 2);

                        // Creating a new rectangle for each face with expanded dimensions
                        Rect faceRect = new Rect(left, top, left + expandedWidth, top + expandedHeight);
                        faceRects.add(faceRect); // Storing face rectangle in the list
                    }
                    selectedImage.setImageBitmap(bitmap);
                    // cancel stops the scale animators at their current values rather than
                    // snapping back to 1.
                    if (zoomInOut != null && zoomInOut.isRunning()) {
                        zoomInOut.cancel();
                    }

                    FirebaseLogEvents.incrementLaunchCount(FaceDetection.this, "facedetection_one_face_detect");


                    // The singleton gets the bitmap before the file is written; bitmapToUri later
                    // adds the saved path and starts Processing.
                    CommonMethods.getInstance().setDetectedBitmap(bitmap);
                    bitmapToUri(bitmap);
                }
                // Runs in every branch, so the overlay is hidden whether a dialog appears or the
                // save begins.
                dismissProcessingDialog();

            }
        }.execute();
    }

    // Saves the bitmap into a small rotating set of files and opens the processing screen
    private void bitmapToUri(Bitmap bitmap) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Stored under the app-specific external Pictures directory, which needs no
                // storage permission; mkdirs makes any missing parents.
                File directory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FaceSImages");
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                File[] files = directory.listFiles();
                // Keeps at most three files, sorted by name. From an empty folder, saves write
                // image_0, image_1 and image_2. On the fourth save, image_0 is deleted and the
                // renames leave names unchanged, so image_3 is written. From then on each save
                // deletes image_1, shifts image_2 and image_3 down by one, and writes the newest
                // as image_3. Index values stay single digits, so name order matches numeric
                // order.
                if (files != null && files.length >= 3) {
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File f1, File f2) {
                            return f1.getName().compareTo(f2.getName());
                        }
                    });
                    files[0].delete();

                    for (int i = 0; i < files.length - 1; i++) {
                        File file = new File(directory, "image_" + (i + 1) + ".jpg");
                        files[i + 1].renameTo(file);
                    }
                }

                // files.length is taken from before the deletion, which is why the new file gets
                // the index just past the shifted ones.
                String fileName = "image_" + (files != null ? files.length : 0) + ".jpg";
                File file = new File(directory, fileName);

                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The image is compressed at JPEG quality 50 from the already downsampled,
                    // rotated bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    out.flush();
                    return file.getAbsolutePath(); // Return the file path instead of a Uri
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("bitmapToUri", "Failed to save bitmap to file" + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String filePath) {
                // On success the path goes to the singleton, the shared image animates into
                // Processing and this screen finishes. On failure the error is only logged: the
                // overlay is already hidden and the user stays here with no message.
                if (filePath != null) {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setImagePath(filePath);
                    }

                    Intent intent = new Intent(FaceDetection.this, Processing.class);
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            FaceDetection.this, selectedImage, "sharedImageView");
                    startActivity(intent, options.toBundle());
                    finish();
                } else {
                    Log.e("bitmapToUri", "Failed to save bitmap to file");
                }
            }
        }.execute();
    }


    private void noFace() {
        // Showing a Dialog from a finishing activity throws a window token error, so the dialog is
        // built only while the activity is alive.
        if (!isFinishing()) {
            View viewLayout = getLayoutInflater().inflate(R.layout.dialog_no_face, null);
            noFaceFound = new Dialog(this);
            noFaceFound.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noFaceFound.setContentView(viewLayout);
            Objects.requireNonNull(noFaceFound.getWindow()).setGravity(Gravity.CENTER);
            Window window = noFaceFound.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.RatingDialogAnimation);
            }

            // Non-cancelable, so only the OK button closes it; that button dismisses it and then
            // leaves through onBackPressed.
            noFaceFound.setCancelable(false);
            TextView ok_no_faces_in = noFaceFound.findViewById(R.id.ok_no_faces_in);

            ok_no_faces_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noFaceFound != null && noFaceFound.isShowing()) {
                        noFaceFound.dismiss();

                    }
                    onBackPressed();
                }
            });



            noFaceFound.show();
        }
    }

    private void morethanFace() {
        if (!isFinishing()) {

            // Reuses the no-face layout and replaces its title and body text below. Unlike noFace,
            // no window animation is set.
            View viewLayout = getLayoutInflater().inflate(R.layout.dialog_no_face, null);
            noFaceFound = new Dialog(this);
            noFaceFound.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noFaceFound.setContentView(viewLayout);
            Objects.requireNonNull(noFaceFound.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noFaceFound.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noFaceFound.getWindow().setGravity(Gravity.CENTER);

            noFaceFound.setCancelable(false);
            TextView ok_no_faces_in = noFaceFound.findViewById(R.id.ok_no_faces_in);
            TextView warningTitle = noFaceFound.findViewById(R.id.warningTitle);
            TextView contentWarn = noFaceFound.findViewById(R.id.contentWarn);

            warningTitle.setText(R.string.more_than_one_face_found);
            contentWarn.setText(R.string.please_select_image_with_one_face);

            ok_no_faces_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noFaceFound != null && noFaceFound.isShowing()) {
                        noFaceFound.dismiss();

                    }
                    onBackPressed();
                }
            });
            noFaceFound.show();
        }


    }

    /**
     * The overlay view, not a Dialog, is the progress indicator shown while detection runs.
     */
    private void dismissProcessingDialog() {
        overlayLayout.setVisibility(View.GONE);
    }


    /**
     * A null stream or any exception, such as a missing file or denied permission, gives false;
     * the stream is closed at once because only its opening matters.
     */
    private boolean isImageUriValid(Uri imageUri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            if (inputStream != null) {
                inputStream.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Decodes a downsampled bitmap from the Uri and applies its EXIF rotation
    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        // These are unchecked exceptions, not IOException, so callers' IOException catches do not
        // handle them.
        if (context == null || selectedImage == null) {
            throw new IllegalArgumentException("Context and selectedImage must not be null");
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels. The stream
        // is opened again for the real decode because this pass consumes it.
        options.inJustDecodeBounds = true;

        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(selectedImage);
            if (inputStream == null) {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (SecurityException e) {
            // SecurityException is converted to IOException so that callers handle permission
            // errors with their existing catch.
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        // The bounds are the stored, pre-rotation ones, so width is compared against 720 and
        // height against 1080 whatever the EXIF orientation.
        options.inSampleSize = calculateInSampleSize(options, 720, 1080);
        options.inJustDecodeBounds = false;

        Bitmap img = null;
        try {
            inputStream = context.getContentResolver().openInputStream(selectedImage);
            if (inputStream == null) {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
            img = BitmapFactory.decodeStream(inputStream, null, options);
            if (img == null) {
                throw new IOException("Failed to decode bitmap from the provided Uri");
            }
        } catch (SecurityException e) {
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        // A third stream is opened here to read EXIF, since the decode streams are already closed.
        return rotateImageIfRequired(context, img, selectedImage);
    }


    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * Example: 4000 wide and 3000 high against 720 by 1080 gives halves of 2000 and 1500. Size 1
     * passes and doubles to 2; then 1500 / 2 = 750 is below 1080, so the result is 2 and the
     * decode is 2000 by 1500. An image already within both limits keeps 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private Bitmap rotateImageIfRequired(Context context, Bitmap img, Uri selectedImage) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(selectedImage)) {
            ExifInterface ei = new ExifInterface(input);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations are handled. Mirrored or transposed orientations, and
            // a missing tag read as NORMAL, return the bitmap unchanged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateImage(img, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateImage(img, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateImage(img, 270);
                default:
                    return img;
            }
        }
    }

    private Bitmap rotateImage(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a new bitmap with filtering on; for 90 and 270 degrees, its width and height are
        // swapped relative to the source.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Plays one cycle only: 3000 ms up to 1.5 times the size, then 3000 ms back to 1. Detection
     * can cut it short through the zoomInOut field.
     */
    private void animateZoom(ImageView faceImageView) {
        // Create individual ObjectAnimators for scale X and Y
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(faceImageView, "scaleX", 1f, 1.5f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(faceImageView, "scaleY", 1f, 1.5f);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(faceImageView, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(faceImageView, "scaleY", 1.5f, 1f);

        scaleUpX.setDuration(3000);
        scaleUpY.setDuration(3000);
        scaleDownX.setDuration(3000);
        scaleDownY.setDuration(3000);

        // Set interpolators to make the animation smoother
        scaleUpX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUpY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());

        // Scale X and Y together for each phase
        AnimatorSet zoomIn = new AnimatorSet();
        zoomIn.playTogether(scaleUpX, scaleUpY);

        AnimatorSet zoomOut = new AnimatorSet();
        zoomOut.playTogether(scaleDownX, scaleDownY);

        // Create a sequence of zoom-in and zoom-out
        zoomInOut = new AnimatorSet();
        // The two phases run back to back; within each phase, X and Y scale together so the image
        // keeps its aspect ratio.
        zoomInOut.playSequentially(zoomIn, zoomOut);

        zoomInOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Start the animation
        zoomInOut.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 500 ms after every resume. If the remote config object or either of its two checked
        // values is null, the app is restarted through the singleton.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Restart the app if the remote data is missing
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null
                    || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }

        }, 500);


    }

    private void restartApp() {
        // Delegates to the singleton, so a null instance at this point would throw.
        CommonMethods.getInstance().restartApp(this);
    }

}
