/*
 * Inflates or wraps the activity_ride_dara_detail_google layout and exposes its views as typed
 * final fields, so callers need no findViewById. Both inflate overloads pass the inflated root to
 * bind. bind looks up each required child by id in a fixed order and wraps the included
 * common_head view in its own LayoutCommonHeadBinding before it calls the constructor. A missing
 * child stops binding with a NullPointerException that names the first absent id, so a bound
 * instance has every field set. The layout's root must be a RelativeLayout, because bind casts to
 * that type.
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

import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;

public final class ActivityRideDaraDetailGoogleBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, typed as the layout's RelativeLayout root
   * instead of a plain View.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a plain View, so bind only checks that a view with this id exists and requires no
   * particular widget class.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final View centerLine3;

  /**
   * A nested binding for the included header, not a View; the header's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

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

  /**
   * Declared with the com.flyco.roundview container type, so the layout must use that class for
   * ly_calories or the typed assignment in bind fails.
   */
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

  public ActivityRideDaraDetailGoogleBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerLine, @NonNull View centerLine3,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull ImageView ivAvgSpeed,
      @NonNull ImageView ivCalories, @NonNull ImageView ivMaxSpeed, @NonNull ImageView ivSco,
      @NonNull FrameLayout lyBgHuman, @NonNull FrameLayout lyBgMotor,
      @NonNull RoundRelativeLayout lyCalories, @NonNull RoundLinearLayout lyTop,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvAvgSpeedUnit, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvDistance, @NonNull TextView tvEndTime,
      @NonNull TextView tvHuman, @NonNull TextView tvMaxSpeed, @NonNull TextView tvMaxSpeedUnit,
      @NonNull TextView tvMotor, @NonNull TextView tvSco, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.centerLine3 = centerLine3;
    this.commonHead = commonHead;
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
   * A covariant override that narrows the ViewBinding return type to RelativeLayout and returns
   * the root stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes get no LayoutParams
   * from a parent; whoever adds the view later must supply them.
   */
  @NonNull
  public static ActivityRideDaraDetailGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideDaraDetailGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and attaching is
    // done separately below; the same root view is returned either way.
    View root = inflater.inflate(R.layout.activity_ride_dara_detail_google, parent, false);
    // A caller that passes attachToParent as true must also pass a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a child is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRideDaraDetailGoogleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below. id
    // still holds the last id assigned, which is the one whose lookup failed.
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
      // The nested bind runs before the remaining lookups, and any exception it throws propagates
      // unchanged, so a failure inside the header is reported instead of a later missing id.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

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
      // findChildViewById is generic, and its result is assigned to a RoundRelativeLayout here. If
      // the layout declares another class for this id, bind throws ClassCastException rather than
      // the missing-view NullPointerException.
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

      // Reached only when every lookup has succeeded. The cast still needs rootView itself to be a
      // RelativeLayout, or a ClassCastException is thrown here even though every child was found.
      return new ActivityRideDaraDetailGoogleBinding((RelativeLayout) rootView, centerLine,
          centerLine3, binding_commonHead, ivAvgSpeed, ivCalories, ivMaxSpeed, ivSco, lyBgHuman,
          lyBgMotor, lyCalories, lyTop, tvAvgSpeed, tvAvgSpeedUnit, tvCalories, tvCaloriesUnit,
          tvDistance, tvEndTime, tvHuman, tvMaxSpeed, tvMaxSpeedUnit, tvMotor, tvSco, tvStartTime);
    }
    // Example: if tv_sco is absent, id still holds R.id.tv_sco, and getResourceName returns a name
    // of the form package:id/tv_sco, so the message is "Missing required view with ID: " followed
    // by that name. When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
