/*
 * Shows the activity_face_swap_common layout; onCreate does nothing beyond setting the content
 * view.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevan.ai.future.baby.generator.R;

public class FaceSwapCommon extends AppCompatActivity {
    private ImageView addCamGalleryImageView;

    private ImageView demoImageDummyImg;
    private ImageView uploadDemoOrUserImageLay;

    LinearLayout uploadInaAppLinL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_swap_common);

    }
}
