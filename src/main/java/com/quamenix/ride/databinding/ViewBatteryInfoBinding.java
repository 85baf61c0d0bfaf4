/*
 * Holds typed references to a FrameLayout view tree. The tree has three plain View children, two
 * images, two FrameLayouts, one LinearLayout and eleven text views. Instances come from bind over
 * an existing tree. bind looks up eighteen children by ID in a fixed order, takes the root itself
 * as lyContainer, and either builds the binding or throws an exception naming the first ID it
 * could not find.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class ViewBatteryInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View centerLine1;

  @NonNull
  public final View centerLine2;

  @NonNull
  public final View centerLine3;

  /**
   * Both image fields must be ImageView instances, or their assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivBatteryCode;

  @NonNull
  public final ImageView ivBatteryNo;

  @NonNull
  public final FrameLayout lyBatteryId;

  /**
   * Refers to the same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final FrameLayout lyContainer;

  /**
   * Filled from R.id.ly_battery_version, an ID that does not match the field name. A rename of
   * that ID in the layout has to be mirrored in bind.
   */
  @NonNull
  public final LinearLayout lyVersion;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBattery2;

  @NonNull
  public final TextView tvBatteryCode;

  @NonNull
  public final TextView tvBatteryId;

  @NonNull
  public final TextView tvBatteryNo;

  @NonNull
  public final TextView tvCellTemperature;

  @NonNull
  public final TextView tvCycles;

  @NonNull
  public final TextView tvFullCapacity;

  @NonNull
  public final TextView tvHardVer;

  @NonNull
  public final TextView tvRemainCapacity;

  @NonNull
  public final TextView tvSoh;

  /**
   * Stores all nineteen child references plus the root as given; no field is checked here.
   */
  public ViewBatteryInfoBinding(@NonNull FrameLayout rootView, @NonNull View centerLine1,
      @NonNull View centerLine2, @NonNull View centerLine3, @NonNull ImageView ivBatteryCode,
      @NonNull ImageView ivBatteryNo, @NonNull FrameLayout lyBatteryId,
      @NonNull FrameLayout lyContainer, @NonNull LinearLayout lyVersion, @NonNull TextView tvBattery,
      @NonNull TextView tvBattery2, @NonNull TextView tvBatteryCode, @NonNull TextView tvBatteryId,
      @NonNull TextView tvBatteryNo, @NonNull TextView tvCellTemperature,
      @NonNull TextView tvCycles, @NonNull TextView tvFullCapacity, @NonNull TextView tvHardVer,
      @NonNull TextView tvRemainCapacity, @NonNull TextView tvSoh) {
    this.rootView = rootView;
    this.centerLine1 = centerLine1;
    this.centerLine2 = centerLine2;
    this.centerLine3 = centerLine3;
    this.ivBatteryCode = ivBatteryCode;
    this.ivBatteryNo = ivBatteryNo;
    this.lyBatteryId = lyBatteryId;
    this.lyContainer = lyContainer;
    this.lyVersion = lyVersion;
    this.tvBattery = tvBattery;
    this.tvBattery2 = tvBattery2;
    this.tvBatteryCode = tvBatteryCode;
    this.tvBatteryId = tvBatteryId;
    this.tvBatteryNo = tvBatteryNo;
    this.tvCellTemperature = tvCellTemperature;
    this.tvCycles = tvCycles;
    this.tvFullCapacity = tvFullCapacity;
    this.tvHardVer = tvHardVer;
    this.tvRemainCapacity = tvRemainCapacity;
    this.tvSoh = tvSoh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Runs eighteen lookups below rootView in field order and builds the binding only if every one
   * succeeds. A missing view stops the search at that point.
   */
  @NonNull
  public static ViewBatteryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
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

      id = R.id.center_line3;
      View centerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine3 == null) {
        break missingId;
      }

      id = R.id.iv_battery_code;
      ImageView ivBatteryCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCode == null) {
        break missingId;
      }

      id = R.id.iv_battery_no;
      ImageView ivBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryNo == null) {
        break missingId;
      }

      id = R.id.ly_battery_id;
      FrameLayout lyBatteryId = ViewBindings.findChildViewById(rootView, id);
      if (lyBatteryId == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root and would not return the root itself. A root that is not a FrameLayout throws
      // ClassCastException here, before the lookups that follow.
      FrameLayout lyContainer = (FrameLayout) rootView;

      // Example: if every view up to here exists but ly_battery_version does not, id is
      // R.id.ly_battery_version, and the message names that entry even though the field is
      // lyVersion.
      id = R.id.ly_battery_version;
      LinearLayout lyVersion = ViewBindings.findChildViewById(rootView, id);
      if (lyVersion == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_battery2;
      TextView tvBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery2 == null) {
        break missingId;
      }

      id = R.id.tv_battery_code;
      TextView tvBatteryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCode == null) {
        break missingId;
      }

      id = R.id.tv_battery_id;
      TextView tvBatteryId = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryId == null) {
        break missingId;
      }

      id = R.id.tv_battery_no;
      TextView tvBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryNo == null) {
        break missingId;
      }

      id = R.id.tv_cell_temperature;
      TextView tvCellTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTemperature == null) {
        break missingId;
      }

      // Each text view from here on is checked the same way; the first missing one decides the
      // reported ID.
      id = R.id.tv_cycles;
      TextView tvCycles = ViewBindings.findChildViewById(rootView, id);
      if (tvCycles == null) {
        break missingId;
      }

      id = R.id.tv_full_capacity;
      TextView tvFullCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCapacity == null) {
        break missingId;
      }

      id = R.id.tv_hard_ver;
      TextView tvHardVer = ViewBindings.findChildViewById(rootView, id);
      if (tvHardVer == null) {
        break missingId;
      }

      id = R.id.tv_remain_capacity;
      TextView tvRemainCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCapacity == null) {
        break missingId;
      }

      id = R.id.tv_soh;
      TextView tvSoh = ViewBindings.findChildViewById(rootView, id);
      if (tvSoh == null) {
        break missingId;
      }

      // rootView and lyContainer receive the same FrameLayout object.
      return new ViewBatteryInfoBinding((FrameLayout) rootView, centerLine1, centerLine2,
          centerLine3, ivBatteryCode, ivBatteryNo, lyBatteryId, lyContainer, lyVersion, tvBattery,
          tvBattery2, tvBatteryCode, tvBatteryId, tvBatteryNo, tvCellTemperature, tvCycles,
          tvFullCapacity, tvHardVer, tvRemainCapacity, tvSoh);
    }
    // Resolves the ID left by the break into its package:type/entry name and throws a
    // NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
