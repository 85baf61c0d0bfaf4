/*
 * Binds a dialog layout rooted in a RoundRelativeLayout, made of horizontal and vertical dividers,
 * a content LinearLayout, and cancel, confirm and content text views. The caller supplies the
 * inflated root to bind. bind resolves the six children in declaration order and either constructs
 * the binding or throws, naming the first missing id. getRoot returns the same root that bind
 * received.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogCommonBinding(@NonNull RoundRelativeLayout rootView, @NonNull View lineHor,
      @NonNull View lineVer, @NonNull LinearLayout lyContent, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.lyContent = lyContent;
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
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.line_hor;
      // findChildViewById searches the root's descendants, not the root itself, so an id carried
      // only by the root counts as missing.
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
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

      // The arguments follow the constructor's parameter order, and the root cast requires a
      // RoundRelativeLayout.
      return new DialogCommonBinding((RoundRelativeLayout) rootView, lineHor, lineVer, lyContent,
          tvCancel, tvConfirm, tvContent);
    }
    // For example, if only tv_confirm is absent, the five earlier lookups pass and id holds
    // R.id.tv_confirm when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
