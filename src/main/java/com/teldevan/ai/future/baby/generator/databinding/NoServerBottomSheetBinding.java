/*
 * Binds the no_server_bottom_sheet layout, a CardView root with three required TextView children:
 * cancelWarningDialogBS, kjdnkjds and warningTitle. inflate creates the tree and passes it to
 * bind. bind resolves each child by id in that order. It either returns a binding holding all
 * three or throws NullPointerException with the resource name of the first id it cannot find.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class NoServerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancelWarningDialogBS;

  @NonNull
  public final TextView kjdnkjds;

  @NonNull
  public final TextView warningTitle;

  private NoServerBottomSheetBinding(@NonNull CardView rootView,
      @NonNull TextView cancelWarningDialogBS, @NonNull TextView kjdnkjds,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.cancelWarningDialogBS = cancelWarningDialogBS;
    this.kjdnkjds = kjdnkjds;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoServerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoServerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.no_server_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoServerBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The field name cancelWarningDialogBS is the camel-case form of this id. Each
      // underscore-separated part, including the single letters, becomes a capitalized segment.
      id = R.id.cancel_warning_dialog_b_s;
      TextView cancelWarningDialogBS = ViewBindings.findChildViewById(rootView, id);
      if (cancelWarningDialogBS == null) {
        break missingId;
      }

      // Checked only after cancel_warning_dialog_b_s was found. A layout missing several of these
      // ids reports them one at a time, in lookup order.
      id = R.id.kjdnkjds;
      TextView kjdnkjds = ViewBindings.findChildViewById(rootView, id);
      if (kjdnkjds == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast to CardView happens only after all three children are found, and it throws
      // ClassCastException for any other root type.
      return new NoServerBottomSheetBinding((CardView) rootView, cancelWarningDialogBS, kjdnkjds,
          warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
