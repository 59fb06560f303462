/*
 * Gives typed access to the full_notification layout: a LinearLayout root with two TextViews and
 * one ImageView. inflate builds the tree and delegates to bind, which looks up click_to_open,
 * disscription and notify_image in that order. If one is absent, bind throws a
 * NullPointerException naming the first missing ID. Otherwise it returns an object holding all
 * three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class FullNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickToOpen;

  @NonNull
  public final TextView disscription;

  @NonNull
  public final ImageView notifyImage;

  private FullNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView clickToOpen,
      @NonNull TextView disscription, @NonNull ImageView notifyImage) {
    this.rootView = rootView;
    this.clickToOpen = clickToOpen;
    this.disscription = disscription;
    this.notifyImage = notifyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.full_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullNotificationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ID click_to_open maps to the field clickToOpen; disscription keeps its spelling as
      // both ID and field.
      id = R.id.click_to_open;
      TextView clickToOpen = ViewBindings.findChildViewById(rootView, id);
      if (clickToOpen == null) {
        break missingId;
      }

      id = R.id.disscription;
      TextView disscription = ViewBindings.findChildViewById(rootView, id);
      if (disscription == null) {
        break missingId;
      }

      id = R.id.notify_image;
      ImageView notifyImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a LinearLayout.
      return new FullNotificationBinding((LinearLayout) rootView, clickToOpen, disscription,
          notifyImage);
    }
    // For example, if click_to_open and disscription are found but notify_image is not, id is
    // R.id.notify_image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
