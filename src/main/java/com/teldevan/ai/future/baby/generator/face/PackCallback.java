/*
 * One callback per result, carrying its outcome and a message.
 */
package com.teldevan.ai.future.baby.generator.face;

/**
 * Told by MyFirebaseMessagingService when a face pack result arrives.
 */
public interface PackCallback {
    void onResponse(boolean success, String message);
}
