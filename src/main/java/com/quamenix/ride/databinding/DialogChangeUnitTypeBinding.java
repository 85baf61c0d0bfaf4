/*
 * Binds a dialog layout rooted in a RoundRelativeLayout, which holds two divider views, a
 * FrameLayout next to a WheelView, and cancel and confirm text views. Callers inflate the layout
 * and pass its root to bind. bind resolves the six children by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. All fields are final, so
 * one binding always refers to a single view tree.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.contrarywind.view.WheelView;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogChangeUnitTypeBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final View lineHor;

  @NonNull
  public final View lineVer;

  @NonNull
  public final FrameLayout lyWheelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * bind finds wheel_view from the root rather than from inside lyWheelView, so the binding keeps
   * the two as separate references into the same tree.
   */
  @NonNull
  public final WheelView wheelView;

  public DialogChangeUnitTypeBinding(@NonNull RoundRelativeLayout rootView, @NonNull View lineHor,
      @NonNull View lineVer, @NonNull FrameLayout lyWheelView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.lineHor = lineHor;
    this.lineVer = lineVer;
    this.lyWheelView = lyWheelView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUnitTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Lookups run in the order the fields are declared. If both line_ver and wheel_view are
    // missing, the exception names line_ver because it is checked first.
    missingId: {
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

      id = R.id.ly_wheel_view;
      FrameLayout lyWheelView = ViewBindings.findChildViewById(rootView, id);
      if (lyWheelView == null) {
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

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast root and six child views go to a constructor that only stores them.
      return new DialogChangeUnitTypeBinding((RoundRelativeLayout) rootView, lineHor, lineVer,
          lyWheelView, tvCancel, tvConfirm, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
