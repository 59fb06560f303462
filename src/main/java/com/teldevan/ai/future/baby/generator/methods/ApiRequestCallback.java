/*
 * Callback for ApiRequest image downloads: delivers either a decoded Bitmap or a failure.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.graphics.Bitmap;

public interface ApiRequestCallback {
    void onBitmapReceived(Bitmap bitmap);
    void onImageFailed();
}
