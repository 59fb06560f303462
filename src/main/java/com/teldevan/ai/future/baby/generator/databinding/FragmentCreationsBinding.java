/*
 * Binds the fragment_creations layout, rooted in a RelativeLayout, to five views looked up by id.
 * inflate creates the tree and hands its root to bind, which finds creationRecyclerViewLayout,
 * generateBabyText, imageNotThereLay2, mRecyclerView2 and startCreating in that order. If one is
 * missing, lookup stops and bind throws with that id's resource name. The generateBabyText id also
 * appears in the fragment_baby binding, but each binding searches only under its own root, so the
 * two lookups stay separate.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Holds nothing but view references fixed in the constructor, so calling bind again on the same
 * tree yields an equivalent binding.
 */
public final class FragmentCreationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout creationRecyclerViewLayout;

    @NonNull
    public final TextView generateBabyText;

    @NonNull
    public final LinearLayout imageNotThereLay2;

    @NonNull
    public final RecyclerView mRecyclerView2;

    @NonNull
    public final RelativeLayout startCreating;

    /**
     * Stores the views in the order bind passes them and checks nothing itself.
     */
    private FragmentCreationsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout creationRecyclerViewLayout, @NonNull TextView generateBabyText,
            @NonNull LinearLayout imageNotThereLay2, @NonNull RecyclerView mRecyclerView2,
            @NonNull RelativeLayout startCreating) {
        this.rootView = rootView;
        this.creationRecyclerViewLayout = creationRecyclerViewLayout;
        this.generateBabyText = generateBabyText;
        this.imageNotThereLay2 = imageNotThereLay2;
        this.mRecyclerView2 = mRecyclerView2;
        this.startCreating = startCreating;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. attachToRoot is false, so the inflater returns this
        // layout's root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_creations, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreationsBinding bind(@NonNull View rootView) {
        int id;
        // Each check below leaves id naming the failed lookup when it breaks out of this block.
        missingId: {
            id = R.id.creationRecyclerViewLayout;
            LinearLayout creationRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (creationRecyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.generateBabyText;
            TextView generateBabyText = ViewBindings.findChildViewById(rootView, id);
            if (generateBabyText == null) {
                break missingId;
            }

            id = R.id.imageNotThereLay2;
            LinearLayout imageNotThereLay2 = ViewBindings.findChildViewById(rootView, id);
            if (imageNotThereLay2 == null) {
                break missingId;
            }

            id = R.id.mRecyclerView2;
            // Assigning to RecyclerView casts the found view, so a view with this id that is not a
            // RecyclerView raises ClassCastException.
            RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView2 == null) {
                break missingId;
            }

            id = R.id.startCreating;
            RelativeLayout startCreating = ViewBindings.findChildViewById(rootView, id);
            if (startCreating == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the layout's root
            // element changes type.
            return new FragmentCreationsBinding((RelativeLayout) rootView, creationRecyclerViewLayout,
                    generateBabyText, imageNotThereLay2, mRecyclerView2, startCreating);
        }
        // Reached only through a break; getResourceName turns the integer id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
