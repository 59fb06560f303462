/*
 * Binds the activity_face_pack_list layout, whose root is a LinearLayout holding an ImageView, a
 * TextView and a RecyclerView. inflate builds the view tree and hands it to bind, which resolves
 * those three children by id and throws a NullPointerException naming the first absent one. The
 * root doubles as main, and all references are final once bind returns.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFacePackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFacePackList;

  @NonNull
  public final TextView headText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView packList;

  private ActivityFacePackListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFacePackList, @NonNull TextView headText,
      @NonNull LinearLayout main, @NonNull RecyclerView packList) {
    this.rootView = rootView;
    this.backFacePackList = backFacePackList;
    this.headText = headText;
    this.main = main;
    this.packList = packList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout root itself; the
    // parent, if given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_face_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePackListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backFacePackList;
      ImageView backFacePackList = ViewBindings.findChildViewById(rootView, id);
      if (backFacePackList == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is cast here; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.packList;
      RecyclerView packList = ViewBindings.findChildViewById(rootView, id);
      if (packList == null) {
        break missingId;
      }

      return new ActivityFacePackListBinding((LinearLayout) rootView, backFacePackList, headText,
          main, packList);
    }
    // id holds whichever lookup broke out, either backFacePackList, headText or packList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
