/*
 * Gives typed access to the views of the activity_device_parameter_edit layout: the header, a line
 * chart, two seek bars, a tab layout, three buttons and several containers. Both inflate overloads
 * build the layout and hand the root to bind. bind resolves the twelve required children in a
 * fixed order, wrapping common_head in a LayoutCommonHeadBinding, then calls the constructor. The
 * first missing child aborts bind with a NullPointerException naming its id, so any returned
 * binding has all fields set. The object holds only final references.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.VerticalTextView;
import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDeviceParameterEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View with no narrower type, so its lookup needs no particular view class.
   */
  @NonNull
  public final View centerView;

  /**
   * Header binding built by LayoutCommonHeadBinding.bind from the common_head view found in bind.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout lyChange;

  @NonNull
  public final LinearLayout lySensor;

  /**
   * seekBarLevel and seekBarPower are separate SeekBars with separate ids, bound independently.
   */
  @NonNull
  public final SeekBar seekBarLevel;

  @NonNull
  public final SeekBar seekBarPower;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * A project widget type; the view with id tv_left_tips must be of this class for the binding to
   * hold it.
   */
  @NonNull
  public final VerticalTextView tvLeftTips;

  @NonNull
  public final RoundTextView tvReset;

  /**
   * Stores the arguments as is; it does no checks, and only bind guarantees they are non-null and
   * from one tree.
   */
  public ActivityDeviceParameterEditBinding(@NonNull LinearLayout rootView,
      @NonNull View centerView, @NonNull LayoutCommonHeadBinding commonHead,
      @NonNull LineChart lineChart, @NonNull RelativeLayout lyChange,
      @NonNull LinearLayout lySensor, @NonNull SeekBar seekBarLevel, @NonNull SeekBar seekBarPower,
      @NonNull TabLayout tabLayout, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvConfirm, @NonNull VerticalTextView tvLeftTips,
      @NonNull RoundTextView tvReset) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.commonHead = commonHead;
    this.lineChart = lineChart;
    this.lyChange = lyChange;
    this.lySensor = lySensor;
    this.seekBarLevel = seekBarLevel;
    this.seekBarPower = seekBarPower;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLeftTips = tvLeftTips;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceParameterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceParameterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does that instead, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_parameter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceParameterEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return; id keeps the last
    // attempted id for the error message.
    missingId: {
      // center_view is checked before common_head. If both are missing, the error therefore names
      // center_view.
      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ly_change;
      RelativeLayout lyChange = ViewBindings.findChildViewById(rootView, id);
      if (lyChange == null) {
        break missingId;
      }

      id = R.id.ly_sensor;
      LinearLayout lySensor = ViewBindings.findChildViewById(rootView, id);
      if (lySensor == null) {
        break missingId;
      }

      id = R.id.seek_bar_level;
      SeekBar seekBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLevel == null) {
        break missingId;
      }

      id = R.id.seek_bar_power;
      SeekBar seekBarPower = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPower == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_left_tips;
      VerticalTextView tvLeftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTips == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RoundTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has succeeded.
      return new ActivityDeviceParameterEditBinding((LinearLayout) rootView, centerView,
          binding_commonHead, lineChart, lyChange, lySensor, seekBarLevel, seekBarPower, tabLayout,
          tvCancel, tvConfirm, tvLeftTips, tvReset);
    }
    // For example, if only tab_layout is missing, the seven earlier lookups succeed, id equals
    // R.id.tab_layout, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
