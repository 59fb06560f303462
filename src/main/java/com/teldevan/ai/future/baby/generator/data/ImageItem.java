/*
 * Pairs a key name with an image url in a read-only holder; both values are set once in the
 * constructor.
 */
package com.teldevan.ai.future.baby.generator.data;

public class ImageItem {
    private String keyName;
    private String imageUrl;

    public ImageItem(String keyName, String imageUrl) {
        this.keyName = keyName;
        this.imageUrl = imageUrl;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
