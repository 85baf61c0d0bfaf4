/*
 * Binds a dialog rooted in a RoundRelativeLayout that holds an ImageView, three divider views, two
 * LinearLayouts, and cancel, confirm and content text views. Callers inflate the layout themselves
 * and pass the root to bind. bind checks nine ids in a fixed order, throws at the first absent
 * one, and only then calls the constructor. The constructor stores its arguments without any
 * checks, so code that calls it directly must pass non-null views to keep the @NonNull contract.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogDeleteBikeBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  /**
   * Only the reference is stored. Any selected state shown by this image is kept by the code that
   * uses the binding.
   */
  @NonNull
  public final ImageView ivSelectDelete;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineHorTop;

  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyDeleteLog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogDeleteBikeBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivSelectDelete, @NonNull View lineHor, @NonNull View lineHorTop,
      @NonNull View lineVer, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyDeleteLog,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelectDelete = ivSelectDelete;
    this.lineHor = lineHor;
    this.lineHorTop = lineHorTop;
    this.lineVer = lineVer;
    this.lyContent = lyContent;
    this.lyDeleteLog = lyDeleteLog;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // The nine lookups run in declaration order. If both iv_select_delete and tv_cancel are
    // absent, the error names iv_select_delete because it is checked first.
    missingId: {
      id = R.id.iv_select_delete;
      ImageView ivSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDelete == null) {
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
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // ly_delete_log is required like the other views. A layout that lacks it makes bind throw
      // rather than leave the field null.
      id = R.id.ly_delete_log;
      LinearLayout lyDeleteLog = ViewBindings.findChildViewById(rootView, id);
      if (lyDeleteLog == null) {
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

      // The cast root comes first, followed by the nine views in the constructor's parameter
      // order. Swapping two views of the same type here would still compile but would bind them to
      // the wrong fields.
      return new DialogDeleteBikeBinding((RoundRelativeLayout) rootView, ivSelectDelete, lineHor,
          lineHorTop, lineVer, lyContent, lyDeleteLog, tvCancel, tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
