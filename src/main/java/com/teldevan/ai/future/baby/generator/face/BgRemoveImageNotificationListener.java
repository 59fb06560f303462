package com.teldevan.ai.future.baby.generator.face;

// Interface for notifying about image URL
public interface BgRemoveImageNotificationListener {
    /**
     * Receives the image URL once it is available.
     */
    void onImageUrlReceived(String imageUrl);
}
