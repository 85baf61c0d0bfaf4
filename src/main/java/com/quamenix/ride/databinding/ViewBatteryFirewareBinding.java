/*
 * Holds typed references to a LinearLayout view tree containing two plain View children, four
 * RoundLinearLayout sections and four text views. Instances come from bind over an existing tree.
 * bind looks up all ten children by ID in a fixed order and either builds the binding or throws an
 * exception naming the first ID it could not find. Every field is final and set once.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ViewBatteryFirewareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts a view of any class under center_line1; the same holds for
   * centerLine2.
   */
  @NonNull
  public final View centerLine1;

  @NonNull
  public final View centerLine2;

  /**
   * The RoundLinearLayout fields must be instances of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout lyBattery;

  @NonNull
  public final RoundLinearLayout lyController;

  @NonNull
  public final RoundLinearLayout lyDisplay;

  @NonNull
  public final RoundLinearLayout lyIot;

  @NonNull
  public final TextView tvBatteryVer;

  @NonNull
  public final TextView tvControllerVer;

  @NonNull
  public final TextView tvDashboardVer;

  @NonNull
  public final TextView tvIotVer;

  /**
   * Assigns the ten children and the root without validation; bind is what guarantees that they
   * exist.
   */
  public ViewBatteryFirewareBinding(@NonNull LinearLayout rootView, @NonNull View centerLine1,
      @NonNull View centerLine2, @NonNull RoundLinearLayout lyBattery,
      @NonNull RoundLinearLayout lyController, @NonNull RoundLinearLayout lyDisplay,
      @NonNull RoundLinearLayout lyIot, @NonNull TextView tvBatteryVer,
      @NonNull TextView tvControllerVer, @NonNull TextView tvDashboardVer,
      @NonNull TextView tvIotVer) {
    this.rootView = rootView;
    this.centerLine1 = centerLine1;
    this.centerLine2 = centerLine2;
    this.lyBattery = lyBattery;
    this.lyController = lyController;
    this.lyDisplay = lyDisplay;
    this.lyIot = lyIot;
    this.tvBatteryVer = tvBatteryVer;
    this.tvControllerVer = tvControllerVer;
    this.tvDashboardVer = tvDashboardVer;
    this.tvIotVer = tvIotVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView in field order and stops at the first absent ID. The root must be a
   * LinearLayout for the cast at construction.
   */
  @NonNull
  public static ViewBatteryFirewareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Example: if center_line1 and center_line2 are found but ly_battery is not, id is
      // R.id.ly_battery at the break. The seven later lookups are skipped.
      id = R.id.center_line1;
      View centerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine1 == null) {
        break missingId;
      }

      id = R.id.center_line2;
      View centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = R.id.ly_battery;
      RoundLinearLayout lyBattery = ViewBindings.findChildViewById(rootView, id);
      if (lyBattery == null) {
        break missingId;
      }

      id = R.id.ly_controller;
      RoundLinearLayout lyController = ViewBindings.findChildViewById(rootView, id);
      if (lyController == null) {
        break missingId;
      }

      id = R.id.ly_display;
      RoundLinearLayout lyDisplay = ViewBindings.findChildViewById(rootView, id);
      if (lyDisplay == null) {
        break missingId;
      }

      id = R.id.ly_iot;
      RoundLinearLayout lyIot = ViewBindings.findChildViewById(rootView, id);
      if (lyIot == null) {
        break missingId;
      }

      id = R.id.tv_battery_ver;
      TextView tvBatteryVer = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVer == null) {
        break missingId;
      }

      id = R.id.tv_controller_ver;
      TextView tvControllerVer = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerVer == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_ver;
      TextView tvDashboardVer = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardVer == null) {
        break missingId;
      }

      id = R.id.tv_iot_ver;
      TextView tvIotVer = ViewBindings.findChildViewById(rootView, id);
      if (tvIotVer == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views.
      return new ViewBatteryFirewareBinding((LinearLayout) rootView, centerLine1, centerLine2,
          lyBattery, lyController, lyDisplay, lyIot, tvBatteryVer, tvControllerVer, tvDashboardVer,
          tvIotVer);
    }
    // The message carries the full resource name of the first missing ID, resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
