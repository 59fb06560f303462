/*
 * Provides a text view that hides itself for premium users and otherwise opens the
 * PremiumScreenCat activity when tapped. All three constructors route to init, so inflation from
 * XML and creation in code behave the same. The premium check runs once, at construction, so a
 * later change in premium status does not update a view that already exists.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class ProTextView extends AppCompatTextView {

    public ProTextView(Context context) {
        super(context);
        init();
    }

    public ProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // getInstance may return null; in that case the view stays visible and clickable, as it
        // would for a non-premium user.
        CommonMethods commonMethods = CommonMethods.getInstance();

        // Hide if user is premium
        if (commonMethods != null && commonMethods.isPremiumUser()) {
            setVisibility(GONE);
        } else {
            // Open the premium screen on click
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context ctx = getContext();
                    Intent intent = new Intent(ctx, PremiumScreenCat.class);
                    intent.putExtra("fromFeature", "ProTextView");
                    ctx.startActivity(intent);
                    // overridePendingTransition exists only on Activity, so the fade is applied
                    // only when the view's context is an Activity; any other context starts the
                    // screen with the default transition.
                    if (ctx instanceof Activity) {
                        ((Activity) ctx).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            });
        }
    }
}
