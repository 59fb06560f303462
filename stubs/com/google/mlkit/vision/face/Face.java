// Stand-in for ML Kit's Face: one face found by the stand-in FaceDetector, its bounds in the upright image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return new Rect(boundingBox);
    }
}
