/*
 * Inflates or wraps the activity_ride_data_detail layout and exposes its views as typed final
 * fields. It has the same summary widgets as the ride detail Google binding, plus a MapView from
 * com.amap.api.maps. Both inflate overloads pass the root to bind, which looks up each required
 * child by id in a fixed order and wraps common_head in a LayoutCommonHeadBinding before it calls
 * the constructor. The first absent id ends binding with a NullPointerException that names it. The
 * layout root must be a RelativeLayout.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;

public final class ActivityRideDataDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, kept with its RelativeLayout type so getRoot can return it without a
   * cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Plain View fields such as this one need only an id match in the layout, with no widget class
   * required.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerLine3;

  /**
   * A nested binding for the included header, not a View; use its fields to reach the header's
   * children.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * Holds only the MapView reference found under gaode_map; this class makes no other call on the
   * map.
   */
  @NonNull
  public final MapView gaodeMap;

  @NonNull
  public final ImageView ivAvgSpeed;

  @NonNull
  public final ImageView ivCalories;

  @NonNull
  public final ImageView ivMaxSpeed;

  @NonNull
  public final ImageView ivSco;

  @NonNull
  public final FrameLayout lyBgHuman;

  @NonNull
  public final FrameLayout lyBgMotor;

  @NonNull
  public final RoundRelativeLayout lyCalories;

  @NonNull
  public final RoundLinearLayout lyTop;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvAvgSpeedUnit;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHuman;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMaxSpeedUnit;

  @NonNull
  public final TextView tvMotor;

  @NonNull
  public final TextView tvSco;

  @NonNull
  public final TextView tvStartTime;

  public ActivityRideDataDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerLine, @NonNull View centerLine3,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull MapView gaodeMap,
      @NonNull ImageView ivAvgSpeed, @NonNull ImageView ivCalories, @NonNull ImageView ivMaxSpeed,
      @NonNull ImageView ivSco, @NonNull FrameLayout lyBgHuman, @NonNull FrameLayout lyBgMotor,
      @NonNull RoundRelativeLayout lyCalories, @NonNull RoundLinearLayout lyTop,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvAvgSpeedUnit, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvHuman, @NonNull TextView tvMaxSpeed, @NonNull TextView tvMaxSpeedUnit,
      @NonNull TextView tvMotor, @NonNull TextView tvSco, @NonNull TextView tvStartTime) {
    // Stores references only; the @NonNull annotations are not enforced at runtime, so only bind
    // guarantees non-null fields.
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerLine3 = centerLine3;
    this.commonHead = commonHead;
    this.gaodeMap = gaodeMap;
    this.ivAvgSpeed = ivAvgSpeed;
    this.ivCalories = ivCalories;
    this.ivMaxSpeed = ivMaxSpeed;
    this.ivSco = ivSco;
    this.lyBgHuman = lyBgHuman;
    this.lyBgMotor = lyBgMotor;
    this.lyCalories = lyCalories;
    this.lyTop = lyTop;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvAvgSpeedUnit = tvAvgSpeedUnit;
    this.tvCalories = tvCalories;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvDistance = tvDistance;
    this.tvEndTime = tvEndTime;
    this.tvHuman = tvHuman;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMaxSpeedUnit = tvMaxSpeedUnit;
    this.tvMotor = tvMotor;
    this.tvSco = tvSco;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the root stored at
   * construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and attaching is done
    // on the next lines; the returned root is the same either way.
    View root = inflater.inflate(R.layout.activity_ride_data_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRideDataDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still
    // holding the id that failed to resolve.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line3;
      View centerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine3 == null) {
        break missingId;
      }

      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The nested header bind runs here, before gaode_map and the later views are checked, and
      // any exception it throws propagates unchanged.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.gaode_map;
      // The generic lookup is assigned to MapView, so if the layout declares another class under
      // gaode_map, a ClassCastException is thrown instead of the missing-view error.
      MapView gaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMap == null) {
        break missingId;
      }

      id = R.id.iv_avg_speed;
      ImageView ivAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgSpeed == null) {
        break missingId;
      }

      id = R.id.iv_calories;
      ImageView ivCalories = ViewBindings.findChildViewById(rootView, id);
      if (ivCalories == null) {
        break missingId;
      }

      id = R.id.iv_max_speed;
      ImageView ivMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxSpeed == null) {
        break missingId;
      }

      id = R.id.iv_sco;
      ImageView ivSco = ViewBindings.findChildViewById(rootView, id);
      if (ivSco == null) {
        break missingId;
      }

      id = R.id.ly_bg_human;
      FrameLayout lyBgHuman = ViewBindings.findChildViewById(rootView, id);
      if (lyBgHuman == null) {
        break missingId;
      }

      id = R.id.ly_bg_motor;
      FrameLayout lyBgMotor = ViewBindings.findChildViewById(rootView, id);
      if (lyBgMotor == null) {
        break missingId;
      }

      id = R.id.ly_calories;
      // As with the MapView, a layout class other than RoundRelativeLayout under ly_calories
      // throws ClassCastException at this assignment.
      RoundRelativeLayout lyCalories = ViewBindings.findChildViewById(rootView, id);
      if (lyCalories == null) {
        break missingId;
      }

      id = R.id.ly_top;
      RoundLinearLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed_unit;
      TextView tvAvgSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_human;
      TextView tvHuman = ViewBindings.findChildViewById(rootView, id);
      if (tvHuman == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_max_speed_unit;
      TextView tvMaxSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tv_motor;
      TextView tvMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvMotor == null) {
        break missingId;
      }

      id = R.id.tv_sco;
      TextView tvSco = ViewBindings.findChildViewById(rootView, id);
      if (tvSco == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must itself be a RelativeLayout, or
      // this cast throws even with every child present.
      return new ActivityRideDataDetailBinding((RelativeLayout) rootView, centerLine, centerLine3,
          binding_commonHead, gaodeMap, ivAvgSpeed, ivCalories, ivMaxSpeed, ivSco, lyBgHuman,
          lyBgMotor, lyCalories, lyTop, tvAvgSpeed, tvAvgSpeedUnit, tvCalories, tvCaloriesUnit,
          tvDistance, tvEndTime, tvHuman, tvMaxSpeed, tvMaxSpeedUnit, tvMotor, tvSco, tvStartTime);
    }
    // Example: if only gaode_map is absent, id still holds R.id.gaode_map, and the message is
    // "Missing required view with ID: " followed by a name of the form package:id/gaode_map. Only
    // the first absent id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
