// Stand-in for ML Kit's InputImage (on-device ML Kit is not served here): a bitmap and the clockwise rotation, in
// degrees, that makes it upright, for the stand-in FaceDetector.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (bitmap == null || rotationDegrees % 90 != 0) throw new IllegalArgumentException("bad bitmap or rotation");
        // Any multiple of 90 is taken and brought into 0 to 270, so -90 gives 270; ML Kit accepts
        // only 0, 90, 180 and 270.
        return new InputImage(bitmap, ((rotationDegrees % 360) + 360) % 360);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
