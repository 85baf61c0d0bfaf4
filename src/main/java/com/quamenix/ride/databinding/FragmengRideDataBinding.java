/*
 * Gives typed, non-null access to the views of the ride-data layout R.layout.fragmeng_ride_data.
 * inflate builds the view tree and hands its root to bind. bind looks up each required child by id
 * in a fixed order, wraps the included empty-view section in its own EmptyViewBinding, and calls
 * the constructor only after every lookup succeeds. A missing view stops binding with an exception
 * naming its id. Every field is final and set once, so a binding reflects the tree it was bound
 * from and holds no other state.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.ElasticScrollView;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so callers can handle it like any other binding and reach the root
 * through getRoot.
 */
public final class FragmengRideDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RecyclerView dayRecycle;

  /**
   * Holds the binding of the included empty-view layout rather than a View, so that section's
   * children are reached through this nested object.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RoundFrameLayout lyChart;

  @NonNull
  public final FrameLayout lyEmpty;

  @NonNull
  public final RoundLinearLayout lyRecords;

  @NonNull
  public final RoundFrameLayout lyRideData;

  @NonNull
  public final RoundLinearLayout lyTime;

  @NonNull
  public final RoundLinearLayout lyTop;

  @NonNull
  public final RoundLinearLayout lyTrips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ElasticScrollView scrollView;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final TextView tvTimeLength;

  @NonNull
  public final TextView tvTimeLengthUnit;

  @NonNull
  public final TextView tvTripNum;

  @NonNull
  public final TextView tvTripNumUnit;

  /**
   * Stores the references as given without checking them; the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public FragmengRideDataBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull RecyclerView dayRecycle, @NonNull EmptyViewBinding emptyView,
      @NonNull RoundFrameLayout lyChart, @NonNull FrameLayout lyEmpty,
      @NonNull RoundLinearLayout lyRecords, @NonNull RoundFrameLayout lyRideData,
      @NonNull RoundLinearLayout lyTime, @NonNull RoundLinearLayout lyTop,
      @NonNull RoundLinearLayout lyTrips, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ElasticScrollView scrollView, @NonNull TextView tvRecordNum,
      @NonNull TextView tvTimeLength, @NonNull TextView tvTimeLengthUnit,
      @NonNull TextView tvTripNum, @NonNull TextView tvTripNumUnit) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dayRecycle = dayRecycle;
    this.emptyView = emptyView;
    this.lyChart = lyChart;
    this.lyEmpty = lyEmpty;
    this.lyRecords = lyRecords;
    this.lyRideData = lyRideData;
    this.lyTime = lyTime;
    this.lyTop = lyTop;
    this.lyTrips = lyTrips;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvRecordNum = tvRecordNum;
    this.tvTimeLength = tvTimeLength;
    this.tvTimeLengthUnit = tvTimeLengthUnit;
    this.tvTripNum = tvTripNum;
    this.tvTripNumUnit = tvTripNumUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmengRideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent
    // supplies layout params without inflate adding the child; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragmeng_ride_data, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmengRideDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out, id holds the id that was
    // not found. With several views missing, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.bar_chart;
      // findChildViewById searches all descendants of rootView, so views nested at any depth are
      // found, and it returns null when none has the id.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.day_recycle;
      RecyclerView dayRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dayRecycle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include is wrapped in its own binding as soon as it is found, before the remaining
      // lookups run.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.ly_chart;
      RoundFrameLayout lyChart = ViewBindings.findChildViewById(rootView, id);
      if (lyChart == null) {
        break missingId;
      }

      id = R.id.ly_empty;
      FrameLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyEmpty == null) {
        break missingId;
      }

      id = R.id.ly_records;
      RoundLinearLayout lyRecords = ViewBindings.findChildViewById(rootView, id);
      if (lyRecords == null) {
        break missingId;
      }

      id = R.id.ly_ride_data;
      RoundFrameLayout lyRideData = ViewBindings.findChildViewById(rootView, id);
      if (lyRideData == null) {
        break missingId;
      }

      id = R.id.ly_time;
      RoundLinearLayout lyTime = ViewBindings.findChildViewById(rootView, id);
      if (lyTime == null) {
        break missingId;
      }

      id = R.id.ly_top;
      RoundLinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.ly_trips;
      RoundLinearLayout lyTrips = ViewBindings.findChildViewById(rootView, id);
      if (lyTrips == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ElasticScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_time_length_unit;
      TextView tvTimeLengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLengthUnit == null) {
        break missingId;
      }

      id = R.id.tv_trip_num;
      TextView tvTripNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNum == null) {
        break missingId;
      }

      id = R.id.tv_trip_num_unit;
      TextView tvTripNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException here if given a root
      // of any other type.
      return new FragmengRideDataBinding((LinearLayout) rootView, barChart, dayRecycle,
          binding_emptyView, lyChart, lyEmpty, lyRecords, lyRideData, lyTime, lyTop, lyTrips,
          refreshLayout, scrollView, tvRecordNum, tvTimeLength, tvTimeLengthUnit, tvTripNum,
          tvTripNumUnit);
    }
    // Reached only through a break; turns the numeric id into its resource name of the form
    // package:id/entry, for example ending in id/bar_chart when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with that name appended, so callers of
    // inflate or bind get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
