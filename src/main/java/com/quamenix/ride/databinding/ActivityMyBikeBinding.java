/*
 * Holds typed references to the activity_my_bike layout: a RelativeLayout root with a delete
 * button, a bike-name block, image and text pairs for device, frame, odometer, sensor and SIM
 * card, a creation-time text, and a back layout for the second battery panel. Four included
 * sub-layouts are exposed through their own binding types: one header, one battery-firmware panel
 * and two battery-info panels. The inflate overloads build the tree and call bind, which resolves
 * every view, builds the nested bindings from their include roots and passes everything to the
 * constructor. All fields are final.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMyBikeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout batteryInfo2BackLayout;

  /**
   * Bound from the include root with id ly_battery_fireware; its inner views are reached through
   * this nested binding.
   */
  @NonNull
  public final ViewBatteryFirewareBinding batteryFireware;

  @NonNull
  public final TextView bikeNameText;

  @NonNull
  public final FrameLayout bikeNameLayout;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView frameNoText;

  @NonNull
  public final ImageView sensorImage;

  @NonNull
  public final ImageView simCardImage;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView frameText;

  @NonNull
  public final TextView simCardNoText;

  @NonNull
  public final ImageView odoImage;

  @NonNull
  public final TextView deviceNoText;

  @NonNull
  public final TextView odoText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView odoNoText;

  @NonNull
  public final TextView sensorText;

  @NonNull
  public final MaterialButton deleteDeviceButton;

  /**
   * Bound from the ly_battery_info1 include root. batteryInfo2 has the same type but is bound from
   * ly_battery_info2, so the two address separate view subtrees.
   */
  @NonNull
  public final ViewBatteryInfoBinding batteryInfo1;

  @NonNull
  public final ViewBatteryInfoBinding batteryInfo2;

  @NonNull
  public final TextView sensorNoText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final TextView simCardText;

  /**
   * The 25 parameters follow bind's lookup order, sorted by id name, not the field order above.
   * Long runs share a type: five ImageViews, twelve TextViews including pairs such as deviceText
   * and deviceNoText, and two ViewBatteryInfoBinding instances. A swapped argument here or in
   * bind's call compiles silently and puts the wrong view in a field.
   */
  public ActivityMyBikeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton deleteDeviceButton, @NonNull LayoutCommonHeadBinding commonHead,
      @NonNull ImageView deviceImage, @NonNull ImageView frameImage,
      @NonNull ImageView odoImage, @NonNull ImageView sensorImage,
      @NonNull ImageView simCardImage, @NonNull ViewBatteryFirewareBinding batteryFireware,
      @NonNull ViewBatteryInfoBinding batteryInfo1, @NonNull ViewBatteryInfoBinding batteryInfo2,
      @NonNull LinearLayout batteryInfo2BackLayout, @NonNull FrameLayout bikeNameLayout,
      @NonNull TextView bikeNameText, @NonNull TextView createTimeText,
      @NonNull TextView deviceText, @NonNull TextView deviceNoText, @NonNull TextView frameText,
      @NonNull TextView frameNoText, @NonNull TextView odoText, @NonNull TextView odoNoText,
      @NonNull TextView sensorText, @NonNull TextView sensorNoText,
      @NonNull TextView simCardText, @NonNull TextView simCardNoText) {
    this.rootView = rootView;
    this.batteryInfo2BackLayout = batteryInfo2BackLayout;
    this.batteryFireware = batteryFireware;
    this.bikeNameText = bikeNameText;
    this.bikeNameLayout = bikeNameLayout;
    this.frameImage = frameImage;
    this.frameNoText = frameNoText;
    this.sensorImage = sensorImage;
    this.simCardImage = simCardImage;
    this.deviceImage = deviceImage;
    this.frameText = frameText;
    this.simCardNoText = simCardNoText;
    this.odoImage = odoImage;
    this.deviceNoText = deviceNoText;
    this.odoText = odoText;
    this.createTimeText = createTimeText;
    this.odoNoText = odoNoText;
    this.sensorText = sensorText;
    this.deleteDeviceButton = deleteDeviceButton;
    this.batteryInfo1 = batteryInfo1;
    this.batteryInfo2 = batteryInfo2;
    this.sensorNoText = sensorNoText;
    this.deviceText = deviceText;
    this.commonHead = commonHead;
    this.simCardText = simCardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets LayoutInflater create LayoutParams of its type for the root. Attaching
    // happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_bike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so a missing view throws after the root was already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out with id naming that resource. The code after the block runs only
    // for a missing view, and only the first one in this order is reported. For example, if
    // ly_battery_info2 is missing, the nine earlier lookups succeed, the next check breaks before
    // batteryInfo2 is built, and the message ends in :id/ly_battery_info2.
    missingId: {
      id = R.id.btn_delete_device;
      MaterialButton deleteDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDeviceButton == null) {
        break missingId;
      }

      id = R.id.common_head;
      // Only the include's root is checked here and typed as plain View, because the nested
      // binding checks its own contents.
      View commonHeadView = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadView == null) {
        break missingId;
      }
      // LayoutCommonHeadBinding.bind is called without a try, so anything it throws leaves this
      // method directly rather than through the missing-id path below.
      LayoutCommonHeadBinding commonHead = LayoutCommonHeadBinding.bind(commonHeadView);

      id = R.id.iv_device;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.iv_odo;
      ImageView odoImage = ViewBindings.findChildViewById(rootView, id);
      if (odoImage == null) {
        break missingId;
      }

      id = R.id.iv_sensor;
      ImageView sensorImage = ViewBindings.findChildViewById(rootView, id);
      if (sensorImage == null) {
        break missingId;
      }

      id = R.id.iv_sim_card;
      ImageView simCardImage = ViewBindings.findChildViewById(rootView, id);
      if (simCardImage == null) {
        break missingId;
      }

      id = R.id.ly_battery_fireware;
      View batteryFirewareView = ViewBindings.findChildViewById(rootView, id);
      if (batteryFirewareView == null) {
        break missingId;
      }
      // Built right after its root passes the null check, so a later missing view discards this
      // nested binding along with the rest.
      ViewBatteryFirewareBinding batteryFireware = ViewBatteryFirewareBinding.bind(batteryFirewareView);

      id = R.id.ly_battery_info1;
      View batteryInfo1View = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo1View == null) {
        break missingId;
      }
      // The two battery-info panels are bound one after the other from different include roots,
      // each with its own check.
      ViewBatteryInfoBinding batteryInfo1 = ViewBatteryInfoBinding.bind(batteryInfo1View);

      id = R.id.ly_battery_info2;
      View batteryInfo2View = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo2View == null) {
        break missingId;
      }
      ViewBatteryInfoBinding batteryInfo2 = ViewBatteryInfoBinding.bind(batteryInfo2View);

      id = R.id.ly_battery_info2_back;
      LinearLayout batteryInfo2BackLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo2BackLayout == null) {
        break missingId;
      }

      id = R.id.ly_bike_name;
      FrameLayout bikeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_name;
      TextView bikeNameText = ViewBindings.findChildViewById(rootView, id);
      if (bikeNameText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.tv_device_no;
      TextView deviceNoText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNoText == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      TextView frameText = ViewBindings.findChildViewById(rootView, id);
      if (frameText == null) {
        break missingId;
      }

      id = R.id.tv_frame_no;
      TextView frameNoText = ViewBindings.findChildViewById(rootView, id);
      if (frameNoText == null) {
        break missingId;
      }

      id = R.id.tv_odo;
      TextView odoText = ViewBindings.findChildViewById(rootView, id);
      if (odoText == null) {
        break missingId;
      }

      id = R.id.tv_odo_no;
      TextView odoNoText = ViewBindings.findChildViewById(rootView, id);
      if (odoNoText == null) {
        break missingId;
      }

      id = R.id.tv_seneor;
      TextView sensorText = ViewBindings.findChildViewById(rootView, id);
      if (sensorText == null) {
        break missingId;
      }

      id = R.id.tv_sensor_no;
      TextView sensorNoText = ViewBindings.findChildViewById(rootView, id);
      if (sensorNoText == null) {
        break missingId;
      }

      id = R.id.tv_sim_card;
      TextView simCardText = ViewBindings.findChildViewById(rootView, id);
      if (simCardText == null) {
        break missingId;
      }

      id = R.id.tv_simcard_no;
      TextView simCardNoText = ViewBindings.findChildViewById(rootView, id);
      if (simCardNoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException after all
      // lookups and nested binds succeeded.
      return new ActivityMyBikeBinding((RelativeLayout) rootView, deleteDeviceButton, commonHead,
          deviceImage, frameImage, odoImage, sensorImage, simCardImage, batteryFireware,
          batteryInfo1, batteryInfo2, batteryInfo2BackLayout, bikeNameLayout, bikeNameText,
          createTimeText, deviceText, deviceNoText, frameText, frameNoText, odoText, odoNoText,
          sensorText, sensorNoText, simCardText, simCardNoText);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
