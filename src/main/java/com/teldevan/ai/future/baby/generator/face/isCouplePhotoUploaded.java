/*
 * Callback reporting whether the left or right couple photo uploaded.
 */
package com.teldevan.ai.future.baby.generator.face;

public interface isCouplePhotoUploaded {
    void uploadedCoupleLeftPhoto(boolean status);
    void uploadedCoupleRightPhoto(boolean status);
}
