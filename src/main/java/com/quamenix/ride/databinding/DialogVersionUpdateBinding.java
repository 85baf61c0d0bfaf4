/*
 * Binds a dialog layout with a title, content text, cancel and confirm texts and three divider
 * lines under a round-corner root. bind looks up eight required children in a fixed order and
 * throws with the resource name of the first that is absent. Otherwise it passes them to the
 * constructor, and getRoot returns the root afterwards.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHor1;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dialogTitleText;

  /**
   * The divider parameters lineHor, lineHor1 and lineVer are all View, so their order must match
   * this signature; a swap compiles without error.
   */
  public DialogVersionUpdateBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull View lineHor, @NonNull View lineHor1, @NonNull View lineVer,
      @NonNull LinearLayout contentLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView dialogTitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.lineHor = lineHor;
    this.lineHor1 = lineHor1;
    this.lineVer = lineVer;
    this.contentText = contentText;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * As id is set before each lookup, a break leaves it at the ID that failed; with tv_confirm and
   * tv_dialog_title both missing, tv_confirm is reported since it comes first.
   */
  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.line_hor1;
      View lineHor1 = ViewBindings.findChildViewById(rootView, id);
      if (lineHor1 == null) {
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

      id = R.id.tv_dialog_title;
      // The title here is looked up under tv_dialog_title, not the tv_title ID the other dialog
      // bindings use.
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // The root must itself be a RoundRelativeLayout for this cast; otherwise a
      // ClassCastException is thrown after all children were found.
      return new DialogVersionUpdateBinding((RoundRelativeLayout) rootView, lineHor, lineHor1,
          lineVer, contentLayout, cancelText, confirmText, contentText, dialogTitleText);
    }
    // Reached only through a break; the numeric ID becomes a resource name so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
