// Stand-in for ML Kit's FaceDetection: gives the stand-in FaceDetector.
package com.google.mlkit.vision.face;

public class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        // The options are ignored.
        return new FaceDetector();
    }
}
