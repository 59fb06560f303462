/*
 * Custom ViewFlipper that, when inflated from a layout, fills itself with one centered TextView
 * per string from the flip_messages array. The strings are in shuffled order, and the views swap
 * every 1605 ms using the in and out animations. Each text is painted with a horizontal two-color
 * gradient once its width has been measured.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.teldevan.ai.future.baby.generator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlipTextView extends ViewFlipper {

    private Context mContext;
    /**
     * The last list passed to addFlipDataLogic, in display order.
     */
    private List<String> mflipData;

    public FlipTextView(Context context) {
        super(context);
    }

    public FlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setFlipInterval(1605);
        setPadding(dp2px(5f), dp2px(0f), dp2px(5f), dp2px(0f));
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.out));
        addFlipDataLogic(getFlipTextData());
    }

    private List<String> getFlipTextData() {

        // A new local list that shadows the field; shuffling it gives a different message order on
        // each inflation.
        List<String> mflipData = new ArrayList<>();
        Collections.addAll(mflipData, mContext.getResources().getStringArray(R.array.flip_messages));
        Collections.shuffle(mflipData);
        return mflipData;
    }

    public void addFlipDataLogic(List<String> data) {
        // Old children are cleared first, so repeated calls replace the texts instead of adding to
        // them.
        removeAllViews();
        mflipData = data;

        for (int i = 0; i < mflipData.size(); ++i) {
            String text = mflipData.get(i);
            TextView textView = new TextView(mContext);

            // Long messages are cut to three lines and end with an ellipsis.
            textView.setMaxLines(3);
            textView.setText(text);
            textView.setTextSize(18);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.nunitobold));
            textView.setGravity(Gravity.CENTER);
            textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);

            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            // The tag holds this text's index in mflipData.
            textView.setTag(i);
            // Posted so that it runs after layout, when the measured width exists. The gradient
            // spans that width, and a width of 0 leaves the plain text color.
            textView.post(() -> {
                final float width = textView.getMeasuredWidth();
                if (width > 0) {
                    LinearGradient shader = new LinearGradient(
                            0, 0, width, 0,
                            new int[]{0xffB721FF, 0xffFDBB2D},
                            null,
                            Shader.TileMode.CLAMP);
                    textView.getPaint().setShader(shader);
                    textView.invalidate();
                }
            });

            addView(textView, layoutParams);
        }
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result: 5 dp at density
     * 2.625 gives 13.125, so 13 px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, mContext.getResources().getDisplayMetrics());
    }
}
