/*
 * Binds the notification_collapse layout, a LinearLayout root with two required TextViews,
 * nDateDay and nDateTxt. inflate builds the tree and delegates to bind. bind resolves n_date_day
 * and then n_date_txt, and throws NullPointerException naming the first one it cannot find.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class NotificationCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nDateDay;

  @NonNull
  public final TextView nDateTxt;

  private NotificationCollapseBinding(@NonNull LinearLayout rootView, @NonNull TextView nDateDay,
      @NonNull TextView nDateTxt) {
    this.rootView = rootView;
    this.nDateDay = nDateDay;
    this.nDateTxt = nDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and relies on the addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.n_date_day;
      TextView nDateDay = ViewBindings.findChildViewById(rootView, id);
      if (nDateDay == null) {
        break missingId;
      }

      // Reached only after n_date_day was found, so if both ids are missing only n_date_day is
      // reported.
      id = R.id.n_date_txt;
      TextView nDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (nDateTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only once both children
      // exist.
      return new NotificationCollapseBinding((LinearLayout) rootView, nDateDay, nDateTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
