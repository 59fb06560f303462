package com.teldevan.ai.future.baby.generator.customclasses;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageMerger {
    /**
     * Places imageView1's bitmap on the left and imageView2's on the right. Non-bitmap drawables
     * count as missing. If only one is a bitmap, that bitmap itself is returned, not a copy; if
     * neither is, the result is null.
     */
    public static Bitmap mergeTwoImages(ImageView imageView1, ImageView imageView2) {
        Drawable drawable1 = imageView1.getDrawable();
        Drawable drawable2 = imageView2.getDrawable();

        Bitmap bitmap1 = null;
        Bitmap bitmap2 = null;

        if (drawable1 != null && drawable1 instanceof BitmapDrawable) {
            bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
        }

        if (drawable2 != null && drawable2 instanceof BitmapDrawable) {
            bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
        }

        if (bitmap1 == null && bitmap2 == null) {
            // Both image views do not have a valid bitmap
            return null;
        } else if (bitmap1 == null) {
            // imageView1 does not have a valid bitmap, return bitmap from imageView2
            return bitmap2;
        } else if (bitmap2 == null) {
            // imageView2 does not have a valid bitmap, return bitmap from imageView1
            return bitmap1;
        } else {
            // Create a new bitmap with the combined width and the larger height of both images
            int width = bitmap1.getWidth() + bitmap2.getWidth();
            // For example, 100x80 and 60x120 give 160x120. Below the shorter image its column
            // stays transparent.
            int height = Math.max(bitmap1.getHeight(), bitmap2.getHeight());
            Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // Create a canvas to draw the two bitmaps on the new bitmap
            Canvas canvas = new Canvas(mergedBitmap);
            canvas.drawBitmap(bitmap1, 0f, 0f, null);
            // The second bitmap starts at the first one's width, so the two do not overlap.
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0f, null);

            return mergedBitmap;
        }
    }
}
