/*
 * Renders the ImageView's current drawable into a new ARGB bitmap and hands it to FaceBitmapSaver.
 * The callback runs only when saving returns non-null. A view without a drawable does nothing.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Uses a demo photo of the picker as the user's photo: the ImageView's drawable is saved through
 * FaceBitmapSaver, which stores the path in the slot of the flow that opened the picker, and then
 * onSaved runs.
 */
public class ImageSaverFromImageView {

    public void saveImageToDevice(Activity activity, ImageView imageView, Runnable onSaved) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // Drawables without a size report -1, and createBitmap rejects zero or negative sizes, so
        // such a drawable becomes a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // The drawable is drawn at its own size; the bounds the ImageView gave it are put back.
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        if (FaceBitmapSaver.saveBitmap(bitmap, 0, activity) != null) {
            onSaved.run();
        }
    }
}
