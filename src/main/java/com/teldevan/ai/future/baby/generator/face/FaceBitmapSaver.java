/*
 * Rotates a bitmap, writes it as a JPEG into a folder chosen from flags on the shared
 * CommonMethods instance, and then records the saved path in the CommonMethods slot for whichever
 * pick flow is active. The flags are read twice: once to pick the folder and once to pick where
 * the path goes. In both chains the first matching flag wins. The directory helpers build paths
 * either under the public Pictures folder or the storage root, depending on the API level, or
 * inside the app's files directory for couple images.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.teldevan.ai.future.baby.generator.customclasses.SelectedFatherImage;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceBitmapSaver {

    /**
     * Returns the absolute path of the written file, or null when the input is null, rotation
     * throws, no directory is found, the folder cannot be created, or writing throws an
     * IOException.
     */
    public static String saveBitmap(Bitmap bitmap, int rotation, Context context) {
        if (bitmap == null) {
            Log.e("BitmapSaver", "Input bitmap is null.");
            return null;
        }
        Bitmap rotatedBitmap = rotateImage(bitmap, rotation);
        if (rotatedBitmap == null) {
            Log.e("BitmapSaver", "Rotated bitmap is null.");
            return null;
        }

        // The directory stays null when CommonMethods has no instance, and getImagesDirectory also
        // gives null for a non-Activity context; either way nothing is written.
        File directory = null;
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                directory = getImagesDirectory(context, "COUPLEFACESWAP");
            } else if (CommonMethods.getInstance().isUserClickedOnFacePackToPickGalleryImage()) {
                directory = getImagesDirectory(context, "FacePackBaby");
            } else {
                directory = getImagesDirectory(context, "FACESWAP");
            }
        }
        if (directory == null) {
            Log.e("BitmapSaver", "Failed to get images directory.");
            return null;
        }
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("BitmapSaver", "Failed to create images directory.");
                return null;
            }
        }
        // Naming each file by the current millisecond time gives a distinct name for saves made at
        // different times.
        String filename = "fsm_user_image_" + System.currentTimeMillis() + ".jpg";
        File file = new File(directory, filename);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG quality is 80 on the 0–100 scale.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            Log.d("BitmapSaver", "Bitmap saved successfully at: " + file.getAbsolutePath());

            // The order of these checks sets priority: couple, then baby generator, face pack,
            // look-alike, find age, face dance, change age, face-swap tabs, then the default. In
            // the baby-generator branch, if neither the father flag nor the mother flag is set,
            // the path is stored nowhere but is still returned.
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                    CommonMethods.getInstance().setUserUploadedPath(file.getAbsolutePath());
                    CommonMethods.getInstance().setCoupleUserCustomFaceUploadedPhotoPath(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImage()) {
                    if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto()) {
                        CommonMethods.getInstance().setStoreFatherImage(file.getAbsolutePath());
                        SelectedFatherImage.saveSharePreferenceFile(context , file.getAbsolutePath());
                        Log.d("BitmapSaver", "B3");
                    }else if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto()) {
                        CommonMethods.getInstance().setStoreMotherImage(file.getAbsolutePath());
                        SelectedMotherImage.saveSharePreferenceFile(context , file.getAbsolutePath());
                        Log.d("BitmapSaver", "B4");
                    }
                } else if (CommonMethods.getInstance().isUserClickedOnFacePackToPickGalleryImage()) {
                    Log.d("BitmapSaver", "B2");
                    CommonMethods.getInstance().setUserSelectedPathForPack(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isUserClickedOnLookLikeToPickGalleryImage()) {
                    CommonMethods.getInstance().setLookAlikeImage(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                    CommonMethods.getInstance().setStoreAgeImage(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                    CommonMethods.getInstance().setFaceDanceImage(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                    CommonMethods.getInstance().setChangeImageAge(file.getAbsolutePath());
                } else if (CommonMethods.getInstance().isFaceSwapTabsOpened()) {
                    CommonMethods.getInstance().setUserUploadedPath(file.getAbsolutePath());
                    SelectedUserLastImage.saveSharePreferenceFile(context, file.getAbsolutePath());
                    Log.d("BitmapSaver", "V5");
                } else {
                    CommonMethods.getInstance().setUserUploadedPath(file.getAbsolutePath());
                    SelectedUserLastImage.saveSharePreferenceFile(context, file.getAbsolutePath());
                    Log.d("BitmapSaver", "V5");
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("BitmapSaver", "Failed to save bitmap: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Rotates by the given degrees with filtering on; the result fits the rotated bounds, so a 90
     * turns a 400x300 bitmap into 300x400. Any exception yields null.
     */
    private static Bitmap rotateImage(Bitmap bitmap, int rotation) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Log.e("BitmapSaver", "Failed to rotate image: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Builds the path only and does not create the folder. From API 30 (R) it sits under the
     * public Pictures directory; below that it sits under the external storage root.
     */
    public static String fsmUserPhoto() {
        String rootPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            rootPath = picturesDir.getAbsolutePath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File myDir = new File(rootPath + "/fsmUserPhoto");
        return myDir.getPath();
    }

    /**
     * Same root choice as fsmUserPhoto, with a different folder name and no folder creation.
     */
    public static String fsmPackPhoto() {
        String rootPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            rootPath = picturesDir.getAbsolutePath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File myDir = new File(rootPath + "/facePacksPhoto");
        return myDir.getPath();
    }

    /**
     * Same root choice again, for its own folder name.
     */
    public static String fsmAibabyGenPhoto() {
        String rootPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            rootPath = picturesDir.getAbsolutePath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().toString();
        }
        File myDir = new File(rootPath + "/aiBabyGenratorPhoto");
        return myDir.getPath();
    }

    /**
     * Sits in app-internal storage and is created here if it is missing; the result of mkdirs is
     * not checked.
     */
    public static String coupleUserImageSavedPath(Context context) {
        File dir = new File(context.getFilesDir(), "fsmUserCouplePhoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Maps a type string to a folder; any type not listed, such as "FACESWAP", falls through to
     * the user-photo path. The context must be a non-null Activity, otherwise the result is null.
     */
    private static File getImagesDirectory(Context context, String directoryType) {
        if (context != null) {
            if (context instanceof Activity) {
                try {
                    if (directoryType.equals("COUPLEFACESWAP")) {
                        return new File(coupleUserImageSavedPath(context));
                    } else if (directoryType.equals("FacePackBaby")) {
                        return new File(fsmPackPhoto());
                    }  else if (directoryType.equals("AIBABYGENERATOR")) {
                        return new File(fsmAibabyGenPhoto());
                    } else {
                        return new File(fsmUserPhoto());
                    }
                } catch (Exception e) {
                    Log.e("BitmapSaver", "Failed to get images directory: " + e.getMessage(), e);
                    return null;
                }
            }
        }
        return null;
    }
}
