/*
 * Binds a dialog layout to typed fields: a verification-code edit box, cancel and confirm texts,
 * title and content texts, two layouts and three divider lines, all under a round-corner relative
 * root. The static bind method searches the given root for ten required children in a fixed order
 * and throws naming the first missing one. Otherwise it hands them to the constructor, and the
 * resulting binding exposes the root through getRoot.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.VerificationCodeEditText;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogSetPassBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final VerificationCodeEditText verificationEdit;

  @NonNull
  public final LinearLayout deleteLogLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHorTop;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor order differs from the field order; lineHor, lineHorTop and lineVer are all plain
   * View, so mixing them up at a call site compiles yet wires the wrong dividers.
   */
  public DialogSetPassBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull VerificationCodeEditText verificationEdit, @NonNull View lineHor,
      @NonNull View lineHorTop, @NonNull View lineVer, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout deleteLogLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.verificationEdit = verificationEdit;
    this.deleteLogLayout = deleteLogLayout;
    this.confirmText = confirmText;
    this.lineHor = lineHor;
    this.lineHorTop = lineHorTop;
    this.lineVer = lineVer;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The check order fixes which ID the error reports: with both tv_cancel and tv_title absent,
   * tv_cancel is named, because it is looked up earlier and the break leaves id holding its value.
   */
  @NonNull
  public static DialogSetPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edit_verification;
      // Assigning the lookup to the custom edit type relies on the view under edit_verification
      // being that type; a different widget with this ID fails with a ClassCastException rather
      // than the missing-view error.
      VerificationCodeEditText verificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationEdit == null) {
        break missingId;
      }

      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_hor_top;
      View lineHorTop = ViewBindings.findChildViewById(rootView, id);
      if (lineHorTop == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ly_delete_log;
      LinearLayout deleteLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLogLayout == null) {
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

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting requires the root itself to be a RoundRelativeLayout, which the returned binding
      // then exposes through getRoot.
      return new DialogSetPassBinding((RoundRelativeLayout) rootView, verificationEdit, lineHor,
          lineHorTop, lineVer, contentLayout, deleteLogLayout, cancelText, confirmText,
          contentText, titleText);
    }
    // This runs only after a break, turning the numeric ID into its resource name so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
