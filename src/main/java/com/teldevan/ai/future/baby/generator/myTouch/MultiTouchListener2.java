package com.teldevan.ai.future.baby.generator.myTouch;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch to zoom the image between 1x and 4x, and drag it with one finger, through the view's scale
 * and translation.
 */
public class MultiTouchListener2 implements View.OnTouchListener {
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private boolean dragging;

    public MultiTouchListener2(Activity activity, ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(imageView.getScaleX() * detector.getScaleFactor(), 4f));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Raw coordinates, because the view's own coordinates move with its translation. A drag
        // restarts whenever the number of fingers changes, so the image does not jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            if (dragging) {
                imageView.setTranslationX(imageView.getTranslationX() + event.getRawX() - lastX);
                imageView.setTranslationY(imageView.getTranslationY() + event.getRawY() - lastY);
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            dragging = true;
        } else {
            dragging = false;
        }
        return true;
    }
}
