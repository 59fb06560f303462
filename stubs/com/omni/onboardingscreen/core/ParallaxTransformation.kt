// Stand-in for com.omni.onboardingscreen.core's setParallaxTransformation, an onboarding-pager helper from outside
// the project: a page at `position` (0 = shown, -1/1 = one page left/right) shifts its children horizontally by
// half the distance it is away, so they move slower than the page. A page without children is left as it is.
package com.omni.onboardingscreen.core

import android.view.View
import android.view.ViewGroup

fun View.setParallaxTransformation(position: Float) {
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).translationX = -position * width * 0.5f
    }
}
