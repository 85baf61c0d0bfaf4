/*
 * Holds the views of one battery row, whose root is a RelativeLayout: a progress bar, a status
 * image and a level text. bind looks up each child under the root in a fixed order and wraps them.
 * The first child it can't find ends binding with a NullPointerException naming that view's
 * resource.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class ViewHomeBatteryTwoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar batteryProgress2;

  @NonNull
  public final ImageView ivBatteryStatus2;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvBatteryLevel2;

  /**
   * Stores the views as given and does no lookups or checks, so callers must pass matching views.
   */
  public ViewHomeBatteryTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar batteryProgress2, @NonNull ImageView ivBatteryStatus2,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView tvBatteryLevel2) {
    this.rootView = rootView;
    this.batteryProgress2 = batteryProgress2;
    this.ivBatteryStatus2 = ivBatteryStatus2;
    this.layoutContainer = layoutContainer;
    this.tvBatteryLevel2 = tvBatteryLevel2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBatteryTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.battery_progress2;
      ProgressBar batteryProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress2 == null) {
        break missingId;
      }

      id = R.id.iv_battery_status2;
      ImageView ivBatteryStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus2 == null) {
        break missingId;
      }

      // The root is not looked up but cast, so layoutContainer and rootView are the same object; a
      // root of another type throws ClassCastException here, before tv_battery_level2 is checked.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_battery_level2;
      TextView tvBatteryLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel2 == null) {
        break missingId;
      }

      return new ViewHomeBatteryTwoBinding((RelativeLayout) rootView, batteryProgress2,
          ivBatteryStatus2, layoutContainer, tvBatteryLevel2);
    }
    // This turns the id of the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
