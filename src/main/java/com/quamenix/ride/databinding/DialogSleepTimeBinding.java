/*
 * Gives typed access to a dialog layout under a round-corner root. The layout holds a seek bar
 * inside a linear layout, text views under tv_sleep and tv_sleep_time, cancel and confirm texts, a
 * title and three divider lines. bind looks up the ten required children in order and throws with
 * the resource name of the first absent one. Otherwise it builds the binding through the
 * constructor, and getRoot returns the same root.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogSleepTimeBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHorTop;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView sleepText;

  @NonNull
  public final TextView sleepTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Parameter order differs from field order: seekBar is the sixth argument even though its field
   * is declared last, and the three View dividers can be swapped at a call site without a compile
   * error.
   */
  public DialogSleepTimeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull View lineHor, @NonNull View lineHorTop, @NonNull View lineVer,
      @NonNull LinearLayout seekbarLayout, @NonNull SeekBar seekBar, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView sleepText, @NonNull TextView sleepTimeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lineHor = lineHor;
    this.lineHorTop = lineHorTop;
    this.lineVer = lineVer;
    this.seekbarLayout = seekbarLayout;
    this.seekBar = seekBar;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.sleepText = sleepText;
    this.sleepTimeText = sleepTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Because id is reassigned before every lookup, a break always leaves it holding the ID that
   * just failed; with ly_seekbar and seek_bar both absent, the error names ly_seekbar.
   */
  @NonNull
  public static DialogSleepTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.ly_seekbar;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // A view under seek_bar that is not a SeekBar fails at this assignment with a
      // ClassCastException, not with the missing-view error below.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_sleep;
      TextView sleepText = ViewBindings.findChildViewById(rootView, id);
      if (sleepText == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView sleepTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a RoundRelativeLayout for this cast to succeed.
      return new DialogSleepTimeBinding((RoundRelativeLayout) rootView, lineHor, lineHorTop,
          lineVer, seekbarLayout, seekBar, cancelText, confirmText, sleepText, sleepTimeText,
          titleText);
    }
    // Only reached through a break; getResourceName turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
