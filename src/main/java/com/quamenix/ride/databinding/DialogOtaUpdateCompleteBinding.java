/*
 * Holds typed references to the views of a dialog layout whose root is a round-corner relative
 * layout, so callers reach each child through a final field instead of repeated lookups. The
 * static bind method is the usual entry point. It looks up eleven required children under a given
 * root in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. Otherwise it passes all eleven to the constructor, and getRoot then returns the
 * root the binding was built from.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogOtaUpdateCompleteBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHor1;

  @NonNull
  public final View lineHor2;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView resultTipsText;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, and the three divider views
   * share the type View, so swapping lineHor, lineHor1 or lineHor2 at a call site compiles yet
   * binds the wrong views.
   */
  public DialogOtaUpdateCompleteBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView statusImage, @NonNull View lineHor, @NonNull View lineHor1,
      @NonNull View lineHor2, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView confirmText,
      @NonNull TextView contentText, @NonNull TextView resultTipsText,
      @NonNull TextView resultTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.confirmText = confirmText;
    this.statusImage = statusImage;
    this.contentLayout = contentLayout;
    this.lineHor = lineHor;
    this.lineHor1 = lineHor1;
    this.lineHor2 = lineHor2;
    this.contentText = contentText;
    this.resultTipsText = resultTipsText;
    this.resultTitleText = resultTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    // Returns the same root that was passed in, typed as the round layout so callers need no cast.
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so whenever a lookup returns null the shared id still
   * names that view; if both tv_confirm and tv_title are absent, the message names tv_confirm
   * because it is checked first.
   */
  @NonNull
  public static DialogOtaUpdateCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ota_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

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

      id = R.id.line_hor2;
      View lineHor2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHor2 == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.tv_result_tips;
      TextView resultTipsText = ViewBindings.findChildViewById(rootView, id);
      if (resultTipsText == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RoundRelativeLayout; any other root type fails
      // here with a ClassCastException after all children were found.
      return new DialogOtaUpdateCompleteBinding((RoundRelativeLayout) rootView, statusImage,
          lineHor, lineHor1, lineHor2, bottomLayout, contentLayout, confirmText, contentText,
          resultTipsText, resultTitleText, titleText);
    }
    // Reached only by a break, this turns the numeric ID into its resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
