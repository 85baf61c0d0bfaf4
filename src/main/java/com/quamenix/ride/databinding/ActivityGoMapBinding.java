/*
 * Binds the views of the activity_go_map layout, whose root must be a CoordinatorLayout, to typed
 * final fields so callers reach them without their own id lookups. Callers either inflate through
 * one of the two inflate methods, which both end in bind, or hand an existing root straight to
 * bind. bind looks up each required id beneath the root in a fixed order. It stops at the first id
 * that is absent and throws a NullPointerException naming it, and builds the binding only when
 * every lookup succeeds. An instance holds nothing but the view references it is given, and those
 * never change after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.NumberAnimTextView;
import com.flyco.roundview.RoundLinearLayout;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this layout's view types.
 */
public final class ActivityGoMapBinding implements ViewBinding {
  /**
   * The view the whole layout hangs from; getRoot returns it, and every other field is a view
   * found beneath it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each remaining field holds the view bind found for the matching id, in the same order as the
   * constructor parameters; bind never passes null for any of them.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivCloseError;

  @NonNull
  public final ImageView ivProgressCover;

  @NonNull
  public final ImageView ivWalkStatus;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final RoundLinearLayout lyBikeError;

  @NonNull
  public final RelativeLayout lyCenter;

  @NonNull
  public final RelativeLayout lyCollapsed;

  @NonNull
  public final RelativeLayout lyExpand;

  @NonNull
  public final FrameLayout lyLevelScroll;

  @NonNull
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeNum;

  @NonNull
  public final TextView tvCadence;

  @NonNull
  public final TextView tvCadenceNum;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvEnduranceNum;

  @NonNull
  public final TextView tvEnduranceNumUnit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvHumanPower;

  @NonNull
  public final TextView tvLevelCol;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as NumberAnimTextView rather than TextView, so the view under tv_speed_num must be of
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberAnimTextView tvSpeedNum;

  @NonNull
  public final NumberAnimTextView tvSpeedNumCol;

  @NonNull
  public final TextView tvSpeedNumColUnit;

  @NonNull
  public final TextView tvSpeedNumUnit;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvTripCol;

  @NonNull
  public final TextView tvTripNum;

  @NonNull
  public final TextView tvTripNumCol;

  @NonNull
  public final TextView tvTripNumColUnit;

  @NonNull
  public final TextView tvTripNumUnit;

  @NonNull
  public final TextView tvWalkAssist;

  /**
   * Typed as plain View, so a view of any class at view_left_level satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLeftLevel;

  @NonNull
  public final View viewRightLevel;

  @NonNull
  public final ViewPager vpLevel;

  /**
   * Public, so a caller can build a binding from views it already holds; doing so skips the id
   * checks that bind performs, and the fields take whatever references are passed.
   */
  public ActivityGoMapBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivCloseError,
      @NonNull ImageView ivProgressCover, @NonNull ImageView ivWalkStatus,
      @NonNull LinearLayout layoutBottomSheet, @NonNull RoundLinearLayout lyBikeError,
      @NonNull RelativeLayout lyCenter, @NonNull RelativeLayout lyCollapsed,
      @NonNull RelativeLayout lyExpand, @NonNull FrameLayout lyLevelScroll,
      @NonNull LinearLayout lyRight, @NonNull LinearLayout lySearch, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeNum, @NonNull TextView tvCadence,
      @NonNull TextView tvCadenceNum, @NonNull TextView tvEndurance,
      @NonNull TextView tvEnduranceNum, @NonNull TextView tvEnduranceNumUnit,
      @NonNull TextView tvError, @NonNull TextView tvGps, @NonNull TextView tvHumanPower,
      @NonNull TextView tvLevelCol, @NonNull TextView tvSearch,
      @NonNull NumberAnimTextView tvSpeedNum, @NonNull NumberAnimTextView tvSpeedNumCol,
      @NonNull TextView tvSpeedNumColUnit, @NonNull TextView tvSpeedNumUnit,
      @NonNull TextView tvTrip, @NonNull TextView tvTripCol, @NonNull TextView tvTripNum,
      @NonNull TextView tvTripNumCol, @NonNull TextView tvTripNumColUnit,
      @NonNull TextView tvTripNumUnit, @NonNull TextView tvWalkAssist,
      @NonNull View viewLeftLevel, @NonNull View viewRightLevel, @NonNull ViewPager vpLevel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivCloseError = ivCloseError;
    this.ivProgressCover = ivProgressCover;
    this.ivWalkStatus = ivWalkStatus;
    this.layoutBottomSheet = layoutBottomSheet;
    this.lyBikeError = lyBikeError;
    this.lyCenter = lyCenter;
    this.lyCollapsed = lyCollapsed;
    this.lyExpand = lyExpand;
    this.lyLevelScroll = lyLevelScroll;
    this.lyRight = lyRight;
    this.lySearch = lySearch;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeNum = tvAltitudeNum;
    this.tvCadence = tvCadence;
    this.tvCadenceNum = tvCadenceNum;
    this.tvEndurance = tvEndurance;
    this.tvEnduranceNum = tvEnduranceNum;
    this.tvEnduranceNumUnit = tvEnduranceNumUnit;
    this.tvError = tvError;
    this.tvGps = tvGps;
    this.tvHumanPower = tvHumanPower;
    this.tvLevelCol = tvLevelCol;
    this.tvSearch = tvSearch;
    this.tvSpeedNum = tvSpeedNum;
    this.tvSpeedNumCol = tvSpeedNumCol;
    this.tvSpeedNumColUnit = tvSpeedNumColUnit;
    this.tvSpeedNumUnit = tvSpeedNumUnit;
    this.tvTrip = tvTrip;
    this.tvTripCol = tvTripCol;
    this.tvTripNum = tvTripNum;
    this.tvTripNumCol = tvTripNumCol;
    this.tvTripNumColUnit = tvTripNumColUnit;
    this.tvTripNumUnit = tvTripNumUnit;
    this.tvWalkAssist = tvWalkAssist;
    this.viewLeftLevel = viewLeftLevel;
    this.viewRightLevel = viewRightLevel;
    // Every field is final and set exactly once here, so the references a binding holds stay the
    // same for its whole lifetime.
    this.vpLevel = vpLevel;
  }

  /**
   * Narrows ViewBinding's return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGoMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for it;
   * attaching is done by hand because inflating with attach set to true would return the parent
   * instead of the layout root, and bind needs the root.
   */
  @NonNull
  public static ActivityGoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_go_map, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end here, so inflated layouts get the same missing-view checks as a
    // root bound directly.
    return bind(root);
  }

  /**
   * Walks the required ids in order; only the first id whose view is absent is reported, and later
   * ones are not checked. For example, if both tv_gps and vp_level were missing, the lookups would
   * succeed through tv_error, stop at tv_gps, and the message would name tv_gps only.
   */
  @NonNull
  public static ActivityGoMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path below with
    // id still holding the failed lookup's id; the block itself can only end by returning or
    // breaking.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; the generic result is cast to the declared type on assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close_error;
      ImageView ivCloseError = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseError == null) {
        break missingId;
      }

      id = R.id.iv_progress_cover;
      ImageView ivProgressCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressCover == null) {
        break missingId;
      }

      id = R.id.iv_walk_status;
      ImageView ivWalkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkStatus == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      LinearLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.ly_bike_error;
      // The view at ly_bike_error must be a RoundLinearLayout; a plain LinearLayout there would
      // pass the null check's lookup but throw ClassCastException on this assignment instead of
      // taking the missing-view path.
      RoundLinearLayout lyBikeError = ViewBindings.findChildViewById(rootView, id);
      if (lyBikeError == null) {
        break missingId;
      }

      id = R.id.ly_center;
      RelativeLayout lyCenter = ViewBindings.findChildViewById(rootView, id);
      if (lyCenter == null) {
        break missingId;
      }

      id = R.id.ly_collapsed;
      RelativeLayout lyCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (lyCollapsed == null) {
        break missingId;
      }

      id = R.id.ly_expand;
      RelativeLayout lyExpand = ViewBindings.findChildViewById(rootView, id);
      if (lyExpand == null) {
        break missingId;
      }

      id = R.id.ly_level_scroll;
      FrameLayout lyLevelScroll = ViewBindings.findChildViewById(rootView, id);
      if (lyLevelScroll == null) {
        break missingId;
      }

      id = R.id.ly_right;
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, id);
      if (lyRight == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_altitude_num;
      TextView tvAltitudeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeNum == null) {
        break missingId;
      }

      id = R.id.tv_cadence;
      TextView tvCadence = ViewBindings.findChildViewById(rootView, id);
      if (tvCadence == null) {
        break missingId;
      }

      id = R.id.tv_cadence_num;
      TextView tvCadenceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCadenceNum == null) {
        break missingId;
      }

      id = R.id.tv_endurance;
      TextView tvEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvEndurance == null) {
        break missingId;
      }

      id = R.id.tv_endurance_num;
      TextView tvEnduranceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnduranceNum == null) {
        break missingId;
      }

      id = R.id.tv_endurance_num_unit;
      TextView tvEnduranceNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnduranceNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_gps;
      TextView tvGps = ViewBindings.findChildViewById(rootView, id);
      if (tvGps == null) {
        break missingId;
      }

      id = R.id.tv_human_power;
      TextView tvHumanPower = ViewBindings.findChildViewById(rootView, id);
      if (tvHumanPower == null) {
        break missingId;
      }

      id = R.id.tv_level_col;
      TextView tvLevelCol = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCol == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_speed_num;
      // As with ly_bike_error, a view of the wrong class under tv_speed_num fails with
      // ClassCastException, not with the missing-view message.
      NumberAnimTextView tvSpeedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNum == null) {
        break missingId;
      }

      id = R.id.tv_speed_num_col;
      NumberAnimTextView tvSpeedNumCol = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumCol == null) {
        break missingId;
      }

      id = R.id.tv_speed_num_col_unit;
      TextView tvSpeedNumColUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumColUnit == null) {
        break missingId;
      }

      id = R.id.tv_speed_num_unit;
      TextView tvSpeedNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tv_trip_col;
      TextView tvTripCol = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCol == null) {
        break missingId;
      }

      id = R.id.tv_trip_num;
      TextView tvTripNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNum == null) {
        break missingId;
      }

      id = R.id.tv_trip_num_col;
      TextView tvTripNumCol = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumCol == null) {
        break missingId;
      }

      id = R.id.tv_trip_num_col_unit;
      TextView tvTripNumColUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumColUnit == null) {
        break missingId;
      }

      id = R.id.tv_trip_num_unit;
      TextView tvTripNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_walk_assist;
      TextView tvWalkAssist = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkAssist == null) {
        break missingId;
      }

      id = R.id.view_left_level;
      // No cast beyond View here, so only absence can fail this lookup.
      View viewLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLevel == null) {
        break missingId;
      }

      id = R.id.view_right_level;
      View viewRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewRightLevel == null) {
        break missingId;
      }

      id = R.id.vp_level;
      // Last lookup; reaching the return below means every required id was found.
      ViewPager vpLevel = ViewBindings.findChildViewById(rootView, id);
      if (vpLevel == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException even when every child is present.
      return new ActivityGoMapBinding((CoordinatorLayout) rootView, ivBack, ivClear, ivCloseError,
          ivProgressCover, ivWalkStatus, layoutBottomSheet, lyBikeError, lyCenter, lyCollapsed,
          lyExpand, lyLevelScroll, lyRight, lySearch, tvAltitude, tvAltitudeNum, tvCadence,
          tvCadenceNum, tvEndurance, tvEnduranceNum, tvEnduranceNumUnit, tvError, tvGps,
          tvHumanPower, tvLevelCol, tvSearch, tvSpeedNum, tvSpeedNumCol, tvSpeedNumColUnit,
          tvSpeedNumUnit, tvTrip, tvTripCol, tvTripNum, tvTripNumCol, tvTripNumColUnit, tvTripNumUnit,
          tvWalkAssist, viewLeftLevel, viewRightLevel, vpLevel);
    }
    // getResourceName turns the numeric id into its full resource name of package, type and entry,
    // so the message ends in something like ":id/tv_gps" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so that a layout missing a required view fails at bind time rather than handing
    // back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
