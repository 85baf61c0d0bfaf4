/*
 * Holds typed references to a RelativeLayout view tree with a progress bar, an image and a text
 * view. bind looks up those three children by ID in a fixed order and takes the root itself as
 * layoutContainer. It then either builds the binding or throws an exception naming the first ID
 * that is missing.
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

public final class ViewHomeBatteryOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView ivBatteryStatus;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvBatteryLevel;

  public ViewHomeBatteryOneBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar batteryProgress, @NonNull ImageView ivBatteryStatus,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView tvBatteryLevel) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.ivBatteryStatus = ivBatteryStatus;
    this.layoutContainer = layoutContainer;
    this.tvBatteryLevel = tvBatteryLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView; the progress bar and image must be found before the root is cast and
   * the text view is searched.
   */
  @NonNull
  public static ViewHomeBatteryOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.battery_progress;
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.iv_battery_status;
      ImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById looks only below the root. A root of
      // another type throws ClassCastException before tv_battery_level is searched.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      return new ViewHomeBatteryOneBinding((RelativeLayout) rootView, batteryProgress,
          ivBatteryStatus, layoutContainer, tvBatteryLevel);
    }
    // Resolves the ID left by the break, for example R.id.battery_progress when that view is
    // absent, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
