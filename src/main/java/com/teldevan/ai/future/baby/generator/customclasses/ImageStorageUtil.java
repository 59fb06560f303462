/*
 * Saves, loads and locates JPEG images in an output_images folder inside the app's private files
 * directory, each named by the caller's file name plus ".jpg". getImageFile, getImageIfExists and
 * saveBitmap each build the same path, so they must stay in step. deleteDirectory removes a folder
 * tree recursively.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStorageUtil {

    private static final String DIRECTORY_NAME = "output_images";

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap getImageIfExists(Context context, String fileName) {
        File directory = new File(context.getFilesDir(), DIRECTORY_NAME);
        File file = new File(directory, fileName + ".jpg");
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }

    /**
     * Overwrites any existing file of the same name, always as JPEG at quality 100; an IOException
     * is logged, not thrown.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File directory = new File(context.getFilesDir(), DIRECTORY_NAME);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File file = new File(directory, fileName + ".jpg");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            Log.d("ImageStorage", "Image saved successfully: " + file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("ImageStorage", "Failed to save image: " + e.getMessage());
        } finally {
            // Closing here runs whether the write succeeded or failed.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the children depth-first, then the directory itself, and returns false at the first
     * child that cannot be deleted. A plain file is deleted directly.
     */
    public static boolean deleteDirectory(File directory) {
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDirectory(new File(directory, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return directory.delete();
    }

    /**
     * Returns the path whether or not the file exists.
     */
    public static File getImageFile(Context context, String fileName) {
        File directory = new File(context.getFilesDir(), DIRECTORY_NAME);
        return new File(directory, fileName + ".jpg");
    }
}
