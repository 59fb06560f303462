/*
 * Wraps the activity_creations layout in typed references to the root and eight public view
 * fields, among them a RecyclerView and two LinearLayouts. inflate builds the tree from the
 * resource and passes it to bind. bind finds the seven child ids in order and builds the object
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id. The main field is the root itself, cast rather than looked up.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityCreationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCreations;

  @NonNull
  public final LinearLayout creationRecyclerViewLayout;

  @NonNull
  public final TextView creationsText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout imageNotThereLay2;

  @NonNull
  public final RecyclerView mRecyclerView2;

  /**
   * Same object as rootView; bind fills it by casting the root, so it is never looked up and never
   * reported missing.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityCreationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backCreations, @NonNull LinearLayout creationRecyclerViewLayout,
      @NonNull TextView creationsText, @NonNull TextView headText, @NonNull RelativeLayout header,
      @NonNull LinearLayout imageNotThereLay2, @NonNull RecyclerView mRecyclerView2,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.backCreations = backCreations;
    this.creationRecyclerViewLayout = creationRecyclerViewLayout;
    this.creationsText = creationsText;
    this.headText = headText;
    this.header = header;
    this.imageNotThereLay2 = imageNotThereLay2;
    this.mRecyclerView2 = mRecyclerView2;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's root, not parent; parent only supplies that
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_creations, parent, false);
    // parent is used only when attachToParent is true, so that case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreationsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Order matters for the error: with headText and mRecyclerView2 both missing, the message
      // names headText, the earlier of the two.
      id = R.id.backCreations;
      ImageView backCreations = ViewBindings.findChildViewById(rootView, id);
      if (backCreations == null) {
        break missingId;
      }

      id = R.id.creationRecyclerViewLayout;
      LinearLayout creationRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationRecyclerViewLayout == null) {
        break missingId;
      }

      // The id is creations_text while the field is creationsText, so the field name alone does
      // not match the layout id.
      id = R.id.creations_text;
      TextView creationsText = ViewBindings.findChildViewById(rootView, id);
      if (creationsText == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageNotThereLay2;
      LinearLayout imageNotThereLay2 = ViewBindings.findChildViewById(rootView, id);
      if (imageNotThereLay2 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView2;
      // The result is cast to RecyclerView; a different view class under this id throws
      // ClassCastException rather than the missing-view error.
      RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView2 == null) {
        break missingId;
      }

      // No lookup here; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityCreationsBinding((RelativeLayout) rootView, backCreations,
          creationRecyclerViewLayout, creationsText, headText, header, imageNotThereLay2,
          mRecyclerView2, main);
    }
    // id still holds the id whose lookup returned null, since each lookup sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
