/*
 * Binds a dialog layout under a round-corner root that holds an editable code field, a round text
 * view under tv_random_code, a content text, cancel and confirm texts and two divider lines. bind
 * searches the root for nine required children in a fixed order and throws naming the first one
 * missing. Otherwise it builds the binding through the constructor, after which getRoot returns
 * that root.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

public final class DialogUnRegisterBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundTextView randomCodeText;

  /**
   * Arguments follow this parameter order, not the field order; lineHor and lineVer share the View
   * type, so exchanging them compiles but binds the wrong dividers.
   */
  public DialogUnRegisterBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull EditText codeEdit, @NonNull View lineHor, @NonNull View lineVer,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull RoundTextView randomCodeText) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.codeEdit = codeEdit;
    this.confirmText = confirmText;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.contentText = contentText;
    this.randomCodeText = randomCodeText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The first failed lookup decides the message: if edit_code and tv_random_code are both absent,
   * edit_code is reported, since it is checked first and the break leaves id at its value.
   */
  @NonNull
  public static DialogUnRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.ly_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_random_code;
      // The round text type is required here; a plain TextView under tv_random_code fails with a
      // ClassCastException at this assignment.
      RoundTextView randomCodeText = ViewBindings.findChildViewById(rootView, id);
      if (randomCodeText == null) {
        break missingId;
      }

      // The root itself must be a RoundRelativeLayout, or this cast throws after every child was
      // found.
      return new DialogUnRegisterBinding((RoundRelativeLayout) rootView, codeEdit, lineHor,
          lineVer, codeLayout, contentLayout, cancelText, confirmText, contentText, randomCodeText);
    }
    // Reached only from a break, so id is always the missing view's ID, resolved here to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
