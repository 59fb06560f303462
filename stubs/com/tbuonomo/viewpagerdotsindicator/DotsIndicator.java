/*
 * Stand-in for the dots page indicator library (com.tbuonomo:dotsindicator), whose POM does not resolve here
 * (it imports a Compose BOM that is not served).
 * Only what the onboarding pager calls: a row of dots, one per page of the attached ViewPager2, the current
 * page's dot in a stronger colour.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void attachTo(ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
                removeAllViews();
                int size = (int) (8 * getResources().getDisplayMetrics().density);
                for (int i = 0; i < count; i++) {
                    View dot = new View(getContext());
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(i == position ? Color.WHITE : Color.GRAY);
                    dot.setBackground(shape);
                    LayoutParams lp = new LayoutParams(size, size);
                    lp.setMargins(size / 2, 0, size / 2, 0);
                    addView(dot, lp);
                }
            }
        });
    }
}
