/*
 * Gives typed access to a dialog layout's four child views (two images, a text view and a linear
 * layout) under a CardView root. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id in declaration order and fails with an exception naming the
 * first one it cannot find. Calling bind directly suits a root that other code has already
 * inflated.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class AskToWatchAdWatermarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final ImageView processing;

  @NonNull
  public final TextView removeADPermanantly;

  @NonNull
  public final LinearLayout watchAdandremove;

  private AskToWatchAdWatermarkBinding(@NonNull CardView rootView,
      @NonNull ImageView cancelDialog, @NonNull ImageView processing,
      @NonNull TextView removeADPermanantly, @NonNull LinearLayout watchAdandremove) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.processing = processing;
    this.removeADPermanantly = removeADPermanantly;
    this.watchAdandremove = watchAdandremove;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below so that bind receives the
    // CardView root rather than the parent.
    View root = inflater.inflate(R.layout.ask_to_watch_ad_watermark, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskToWatchAdWatermarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the lookup in progress. For example, if cancel_dialog and processing are
    // found but removeADPermanantly is not, the break leaves id at R.id.removeADPermanantly.
    missingId: {
      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.processing;
      ImageView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.removeADPermanantly;
      TextView removeADPermanantly = ViewBindings.findChildViewById(rootView, id);
      if (removeADPermanantly == null) {
        break missingId;
      }

      id = R.id.watchAdandremove;
      LinearLayout watchAdandremove = ViewBindings.findChildViewById(rootView, id);
      if (watchAdandremove == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a CardView, and a different root type throws
      // ClassCastException.
      return new AskToWatchAdWatermarkBinding((CardView) rootView, cancelDialog, processing,
          removeADPermanantly, watchAdandremove);
    }
    // Converts the int id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
