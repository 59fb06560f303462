/*
 * Binds the fragment_baby_templates layout, whose root is a FrameLayout, to its three views with
 * ids. inflate creates the tree, and bind looks up relativeLayout, tabLayoutFs and viewPagerFs
 * under it in that order. If one is missing, bind throws with that id's resource name instead of
 * returning a partial binding.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldevan.ai.future.baby.generator.R;

/**
 * Created only by bind through the private constructor. Its fields are final, so a binding stays
 * fixed to one view tree.
 */
public final class FragmentBabyTemplatesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TabLayout tabLayoutFs;

    @NonNull
    public final ViewPager viewPagerFs;

    private FragmentBabyTemplatesBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout relativeLayout,
            @NonNull TabLayout tabLayoutFs, @NonNull ViewPager viewPagerFs) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.tabLayoutFs = tabLayoutFs;
        this.viewPagerFs = viewPagerFs;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBabyTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBabyTemplatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent while the
        // returned view stays the layout's own root, which bind casts to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_baby_templates, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBabyTemplatesBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still set to that view's id.
        missingId: {
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.tabLayoutFs;
            TabLayout tabLayoutFs = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutFs == null) {
                break missingId;
            }

            id = R.id.viewPagerFs;
            ViewPager viewPagerFs = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerFs == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentBabyTemplatesBinding((FrameLayout) rootView, relativeLayout, tabLayoutFs,
                    viewPagerFs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
