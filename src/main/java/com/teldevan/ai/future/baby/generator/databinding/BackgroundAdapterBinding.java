/*
 * Binds a list-item layout whose LinearLayout root holds a card, an image, a frame layout and a
 * progress bar, so callers reach each one through a final field. inflate creates the view tree
 * from the layout resource and delegates to bind. bind looks up the four children in a fixed order
 * and builds the binding only if all are present. A missing child ends bind with a
 * NullPointerException naming the first absent id.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class BackgroundAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView commonCardview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout nativeAdFrameLay;

  @NonNull
  public final ProgressBar progressBar;

  private BackgroundAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView commonCardview, @NonNull ImageView imageView,
      @NonNull FrameLayout nativeAdFrameLay, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commonCardview = commonCardview;
    this.imageView = imageView;
    this.nativeAdFrameLay = nativeAdFrameLay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root without
    // adding it. Attaching separately keeps the returned root as the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.background_adapter, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing id is reported. If imageView and progress_bar were both absent, the
    // message would name imageView, because the break happens before progress_bar is searched.
    missingId: {
      id = R.id.commonCardview;
      CardView commonCardview = ViewBindings.findChildViewById(rootView, id);
      if (commonCardview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nativeAdFrameLay;
      FrameLayout nativeAdFrameLay = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException.
      return new BackgroundAdapterBinding((LinearLayout) rootView, commonCardview, imageView,
          nativeAdFrameLay, progressBar);
    }
    // The id is resolved to its resource name for the message, and getResourceName throws
    // NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
