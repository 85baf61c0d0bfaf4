/*
 * Gives typed access to the views of the activity_device_setting layout: two divider views, the
 * header, four row containers and four text views. Both inflate overloads build the layout and
 * pass the root to bind. bind finds the eleven required children in a fixed order, wraps
 * common_head in a LayoutCommonHeadBinding and builds the binding. A missing child makes bind
 * throw a NullPointerException naming its id, so a returned binding never holds null views.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain View with no narrower type; centerLine2 is a separate view under its own id.
   */
  @NonNull
  public final View centerLine1;

  @NonNull
  public final View centerLine2;

  /**
   * Nested binding for the header, created from the common_head view by
   * LayoutCommonHeadBinding.bind.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * One of four RoundLinearLayout rows, each looked up under its own id.
   */
  @NonNull
  public final RoundLinearLayout lyPerformance;

  @NonNull
  public final RoundLinearLayout lySetPass;

  @NonNull
  public final RoundLinearLayout lySleepTime;

  @NonNull
  public final RoundLinearLayout lyUnitType;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPassTitle;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvUnitType;

  /**
   * Assigns the arguments without checks; bind is the path that guarantees each view was found.
   */
  public ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View centerLine1, @NonNull View centerLine2,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull RoundLinearLayout lyPerformance,
      @NonNull RoundLinearLayout lySetPass, @NonNull RoundLinearLayout lySleepTime,
      @NonNull RoundLinearLayout lyUnitType, @NonNull TextView tvLevel,
      @NonNull TextView tvPassTitle, @NonNull TextView tvSleepTime, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.centerLine1 = centerLine1;
    this.centerLine2 = centerLine2;
    this.commonHead = commonHead;
    this.lyPerformance = lyPerformance;
    this.lySetPass = lySetPass;
    this.lySleepTime = lySleepTime;
    this.lyUnitType = lyUnitType;
    this.tvLevel = tvLevel;
    this.tvPassTitle = tvPassTitle;
    this.tvSleepTime = tvSleepTime;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The explicit addView below does it, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still holding the id of the
    // view that was not found.
    missingId: {
      // The two divider lookups run before common_head, so if a divider and the header are both
      // missing, the error names the divider.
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

      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
      id = R.id.ly_performance;
      RoundLinearLayout lyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (lyPerformance == null) {
        break missingId;
      }

      id = R.id.ly_set_pass;
      RoundLinearLayout lySetPass = ViewBindings.findChildViewById(rootView, id);
      if (lySetPass == null) {
        break missingId;
      }

      id = R.id.ly_sleep_time;
      RoundLinearLayout lySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (lySleepTime == null) {
        break missingId;
      }

      id = R.id.ly_unit_type;
      RoundLinearLayout lyUnitType = ViewBindings.findChildViewById(rootView, id);
      if (lyUnitType == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_pass_title;
      TextView tvPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, centerLine1, centerLine2,
          binding_commonHead, lyPerformance, lySetPass, lySleepTime, lyUnitType, tvLevel,
          tvPassTitle, tvSleepTime, tvUnitType);
    }
    // For example, if tv_sleep_time alone is missing, the nine earlier lookups succeed, id equals
    // R.id.tv_sleep_time, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
