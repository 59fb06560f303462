/*
 * Runs ML Kit face detection on a bitmap and routes the result by the number of usable faces. No
 * face gives a "no face" warning. Faces smaller than a tenth of the image width are dropped, and
 * the rest are sorted left to right. If none remain, a "too small" warning appears. One face is
 * cropped with a margin, saved through FaceBitmapSaver and reported to the single-face listener.
 * Two to four faces go to the callback, and five or more give a limit warning. Results arrive
 * asynchronously and are handled only while the context is a live Activity; a failed detection
 * shows a toast instead.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.teldevan.ai.future.baby.generator.R;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectionHelper {

    public interface FaceDetectionCallback {
        void onFacesDetected(List<Face> faces);
    }

    private static final String TAG = "FaceDetectionHelper";

    public interface SingleFace {
        void isFaceDetected(boolean isFaceDetected);
    }

    /**
     * Returns at once; the outcome comes later through one of the listeners, a warning dialog or a
     * toast, and only one of the two interfaces is called per run.
     */
    public static void detectFaces(Context context, Bitmap bitmap, SingleFace singleFaceListener, FaceDetectionCallback callback) {
        // Accurate mode with every landmark and no smile or eye classification.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE).setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL).setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE).build();
        FaceDetector detector = FaceDetection.getClient(options);
        // Rotation 0 means the bitmap is analysed as it stands, so it must already be upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        detector.process(image).addOnSuccessListener(faces -> {

            // Check if context is an Activity and not finishing
            if (!(context instanceof Activity)) {
                Log.w(TAG, "Context is not an Activity. Skipping UI actions.");
                return;
            }

            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                Log.w(TAG, "Activity is finishing or destroyed. Aborting face detection result handling.");
                return;
            }

            // In every warning case neither singleFaceListener nor callback is called.
            if (faces.isEmpty()) {
                String msgTitle = context.getString(R.string.no_face_found);
                String msgDescription = context.getString(R.string.please_upload_an_image_with_a_face);
                FaceCasesWarningDialog dialog = new FaceCasesWarningDialog(context, msgTitle, msgDescription);
                dialog.showFaceDialog();
            } else {
                int imageWidth = bitmap.getWidth();
                // The threshold uses the width alone but is applied to both sides. For example, a
                // 1000 px wide image gives a 100 px minimum, so a 120x90 face is dropped.
                int minFaceSize = imageWidth / 10;
                List<Face> filteredFaces = new ArrayList<>();

                for (Face face : faces) {
                    Rect box = face.getBoundingBox();
                    int faceWidth = box.width();
                    int faceHeight = box.height();
                    if (faceWidth >= minFaceSize && faceHeight >= minFaceSize) {
                        filteredFaces.add(face);
                    }
                }

                // Sorting by left edge hands multi-face results to the callback in left-to-right
                // order.
                filteredFaces.sort((f1, f2) -> Integer.compare(f1.getBoundingBox().left, f2.getBoundingBox().left));

                if (filteredFaces.isEmpty()) {
                    String msgTitle = context.getString(R.string.face_is_too_small);
                    String msgDescription = context.getString(R.string.please_upload_an_photo_with_a_clear_face_for_best_results_provide_a_close_up_with_a_close_face);
                    FaceCasesWarningDialog dialog = new FaceCasesWarningDialog(context, msgTitle, msgDescription);
                    dialog.showFaceDialog();
                } else if (filteredFaces.size() == 1) {
                    Face face = filteredFaces.get(0);
                    Rect faceBounds = face.getBoundingBox();

                    // Adds 30 px on each side, 50 above and 40 below, clamped to the image. For
                    // example, a box left of 10 becomes 0, and a right of 980 in a 1000 px image
                    // becomes 1000.
                    int left = Math.max(faceBounds.left - 30, 0);
                    int top = Math.max(faceBounds.top - 50, 0);
                    int right = Math.min(faceBounds.right + 30, bitmap.getWidth());
                    int bottom = Math.min(faceBounds.bottom + 40, bitmap.getHeight());

                    int width = right - left;
                    int height = bottom - top;

                    // The crop is saved unrotated, and the path is stored by FaceBitmapSaver
                    // according to the CommonMethods flags.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                    FaceBitmapSaver.saveBitmap(croppedBitmap, 0 , context);
                    Log.d(TAG, "got single face : " );
                    singleFaceListener.isFaceDetected(true);

                } else if (filteredFaces.size() >= 5) {
                    String msgTitle = context.getString(R.string.more_people_in_image);
                    String msgDescription = context.getString(R.string.this_image_exceeds_the_limit_of_4_faces_please_upload_a_photo_with_4_people_or_fewer);
                    FaceCasesWarningDialog dialog = new FaceCasesWarningDialog(context, msgTitle, msgDescription);
                    dialog.showFaceDialog();
                } else {
                    // Two to four faces reach here, already filtered and sorted.
                    callback.onFacesDetected(filteredFaces);
                }
            }

        }).addOnFailureListener(e -> {
            // The failure path skips the Activity checks and shows a toast with whatever context
            // was passed.
            Toast.makeText(context, context.getString(R.string.face_detection_failed), Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Face detection failed", e);
        });
    }
}
