/*
 * Binds a confirmation dialog layout with a CardView root, exposing two card views and two text
 * views. The inflate overloads inflate the layout resource and delegate to bind. bind looks up the
 * four children in order and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class DeleteImageCustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dialogCancel;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogMsgSub;

  @NonNull
  public final CardView dialogOk;

  private DeleteImageCustomDialogBinding(@NonNull CardView rootView,
      @NonNull CardView dialogCancel, @NonNull TextView dialogMsg, @NonNull TextView dialogMsgSub,
      @NonNull CardView dialogOk) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMsg = dialogMsg;
    this.dialogMsgSub = dialogMsgSub;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImageCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, which keeps the returned view as the CardView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.delete_image_custom_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImageCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id the error names. If dialog_msg and dialog_ok are both absent,
    // id is R.id.dialog_msg when the break happens.
    missingId: {
      id = R.id.dialog_cancel;
      CardView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_msg_sub;
      TextView dialogMsgSub = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsgSub == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      CardView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DeleteImageCustomDialogBinding((CardView) rootView, dialogCancel, dialogMsg,
          dialogMsgSub, dialogOk);
    }
    // getResourceName gives the id's full resource name, and it throws NotFoundException if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
