package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.contrarywind.view.WheelView;
import com.flyco.roundview.RoundLinearLayout;

/**
 * There are no inflate methods; callers inflate the layout and hand its root to bind. The
 * buttons are the views with ids tv_cancel and tv_confirm, exposed as btnCancel and btnConfirm.
 */
public final class ViewSexSelectPickerBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final WheelView wheelView;

  public ViewSexSelectPickerBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSexSelectPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // A view with this id but of another type throws ClassCastException on assignment.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout; this is checked only
      // after every child is found.
      return new ViewSexSelectPickerBinding((RoundLinearLayout) rootView, btnCancel, btnConfirm,
          wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
