package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogLayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRateUsMain;

  @NonNull
  public final CardView laterBtn;

  @NonNull
  public final TextView txtRateMessage;

  @NonNull
  public final TextView update;

  @NonNull
  public final CardView updateBtn;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView yes;

  private DialogLayoutUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRateUsMain, @NonNull CardView laterBtn,
      @NonNull TextView txtRateMessage, @NonNull TextView update, @NonNull CardView updateBtn,
      @NonNull TextView versionText, @NonNull TextView yes) {
    this.rootView = rootView;
    this.imgRateUsMain = imgRateUsMain;
    this.laterBtn = laterBtn;
    this.txtRateMessage = txtRateMessage;
    this.update = update;
    this.updateBtn = updateBtn;
    this.versionText = versionText;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent, when given, only supplies the root's LayoutParams;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imgRateUsMain;
      ImageView imgRateUsMain = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUsMain == null) {
        break missingId;
      }

      id = R.id.laterBtn;
      CardView laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.txtRateMessage;
      TextView txtRateMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtRateMessage == null) {
        break missingId;
      }

      // The ID update yields a TextView field named update, separate from the CardView updateBtn;
      // both must be present or bind fails.
      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      CardView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new DialogLayoutUpdateBinding((FrameLayout) rootView, imgRateUsMain, laterBtn,
          txtRateMessage, update, updateBtn, versionText, yes);
    }
    // For example, if txtRateMessage is absent, imgRateUsMain and laterBtn were already found,
    // update through yes were never searched, and the message names txtRateMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
