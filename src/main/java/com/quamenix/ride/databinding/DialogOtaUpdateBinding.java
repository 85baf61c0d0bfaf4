/*
 * Binds a dialog layout rooted in a RoundRelativeLayout with fourteen child views: three dividers,
 * a RelativeLayout bottom bar, three LinearLayouts, a ProgressBar and six text views. bind
 * receives a root that the caller has already inflated and resolves each child by id in
 * declaration order. It throws a NullPointerException naming the first id it cannot find. Only
 * when all fourteen views are found does it call the constructor, which just stores them. getRoot
 * hands back that same root, typed as RoundRelativeLayout.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogOtaUpdateBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHor1;

  @NonNull
  public final View lineVer;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyDesc;

  /**
   * The binding does nothing to keep otaProgress and tvOtaProgress consistent. Code that sets one
   * must update the other itself.
   */
  @NonNull
  public final LinearLayout lyProgress;

  /**
   * Only the ProgressBar reference is stored here. Its maximum and current progress are whatever
   * the layout and later callers set.
   */
  @NonNull
  public final ProgressBar otaProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOtaProgress;

  @NonNull
  public final TextView tvTitle;

  public DialogOtaUpdateBinding(@NonNull RoundRelativeLayout rootView, @NonNull View lineHor,
      @NonNull View lineHor1, @NonNull View lineVer, @NonNull RelativeLayout lyBottom,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDesc,
      @NonNull LinearLayout lyProgress, @NonNull ProgressBar otaProgress,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvDeviceName, @NonNull TextView tvOtaProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineHor = lineHor;
    this.lineHor1 = lineHor1;
    this.lineVer = lineVer;
    this.lyBottom = lyBottom;
    this.lyContent = lyContent;
    this.lyDesc = lyDesc;
    this.lyProgress = lyProgress;
    this.otaProgress = otaProgress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDeviceName = tvDeviceName;
    this.tvOtaProgress = tvOtaProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // With fourteen lookups in sequence, the first absent id wins. If both ly_desc and tv_title
    // are missing, the message names ly_desc.
    missingId: {
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      // line_hor1 is a separate id from line_hor, so both dividers must exist in the layout.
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

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_desc;
      LinearLayout lyDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      // The assignment to a ProgressBar variable inserts a cast. A view of another type under
      // ota_progress therefore throws ClassCastException instead of the missing-view error.
      id = R.id.ota_progress;
      ProgressBar otaProgress = ViewBindings.findChildViewById(rootView, id);
      if (otaProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_ota_progress;
      TextView tvOtaProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaProgress == null) {
        break missingId;
      }

      // tv_title is checked last, so a missing title is reported only after all thirteen other
      // views have been found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root plus fourteen views go to the constructor in parameter order. Several of
      // them share the TextView type, so a wrong order would still compile but would swap those
      // fields.
      return new DialogOtaUpdateBinding((RoundRelativeLayout) rootView, lineHor, lineHor1, lineVer,
          lyBottom, lyContent, lyDesc, lyProgress, otaProgress, tvCancel, tvConfirm, tvContent,
          tvDeviceName, tvOtaProgress, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
