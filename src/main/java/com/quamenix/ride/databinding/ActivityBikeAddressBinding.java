/*
 * Wraps the bike-location screen's view tree in a holder with typed references to the header, the
 * AMap map view, two image views, four layout containers and six text views. inflate builds the
 * tree from R.layout.activity_bike_address and always finishes through bind. bind checks the
 * fourteen children one by one and either returns a fully filled holder or throws. The holder only
 * stores references; the map view's lifecycle calls and any text updates are left to whoever owns
 * the binding. getRoot returns the top RelativeLayout.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.quamenix.ride.R;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityBikeAddressBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that class; any other root
   * type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * The AMap MapView found under ID gaode_map; it is stored as found, with no lifecycle calls made
   * here.
   */
  @NonNull
  public final MapView gaodeMap;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final LinearLayout lyBottom;

  /**
   * The rounded frame containers from the flyco roundview library, matched only by ID, so the
   * layout must declare them as RoundFrameLayout for the lookup to succeed.
   */
  @NonNull
  public final RoundFrameLayout lyFindLines;

  @NonNull
  public final RoundFrameLayout lyFindVehicle;

  @NonNull
  public final RoundLinearLayout lyTopTitle;

  @NonNull
  public final TextView tvFindLines;

  @NonNull
  public final TextView tvFindVehicle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvRefreshTitle;

  public ActivityBikeAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull MapView gaodeMap,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMapLocation,
      @NonNull LinearLayout lyBottom, @NonNull RoundFrameLayout lyFindLines,
      @NonNull RoundFrameLayout lyFindVehicle, @NonNull RoundLinearLayout lyTopTitle,
      @NonNull TextView tvFindLines, @NonNull TextView tvFindVehicle, @NonNull TextView tvLocation,
      @NonNull TextView tvNickName, @NonNull TextView tvRefreshTime,
      @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.gaodeMap = gaodeMap;
    this.ivLocation = ivLocation;
    this.ivMapLocation = ivMapLocation;
    this.lyBottom = lyBottom;
    this.lyFindLines = lyFindLines;
    this.lyFindVehicle = lyFindVehicle;
    this.lyTopTitle = lyTopTitle;
    this.tvFindLines = tvFindLines;
    this.tvFindVehicle = tvFindVehicle;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvRefreshTime = tvRefreshTime;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent: no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so attachment is decided below; a non-null parent still lends its layout
    // params to the root.
    View root = inflater.inflate(R.layout.activity_bike_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks to the throw, so the message always names
    // the first missing view in this order.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // Any failure inside the header's own bind propagates from here before the map or later
      // views are checked.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      // The generic lookup infers MapView from the assignment, so a gaode_map element of another
      // class triggers a ClassCastException rather than the missing-view error.
      id = R.id.gaode_map;
      MapView gaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMap == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_map_location;
      ImageView ivMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLocation == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_find_lines;
      RoundFrameLayout lyFindLines = ViewBindings.findChildViewById(rootView, id);
      if (lyFindLines == null) {
        break missingId;
      }

      id = R.id.ly_find_vehicle;
      RoundFrameLayout lyFindVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lyFindVehicle == null) {
        break missingId;
      }

      id = R.id.ly_top_title;
      RoundLinearLayout lyTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_find_lines;
      TextView tvFindLines = ViewBindings.findChildViewById(rootView, id);
      if (tvFindLines == null) {
        break missingId;
      }

      id = R.id.tv_find_vehicle;
      TextView tvFindVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvFindVehicle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_title;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast is the last check.
      return new ActivityBikeAddressBinding((RelativeLayout) rootView, binding_commonHead, gaodeMap,
          ivLocation, ivMapLocation, lyBottom, lyFindLines, lyFindVehicle, lyTopTitle, tvFindLines,
          tvFindVehicle, tvLocation, tvNickName, tvRefreshTime, tvRefreshTitle);
    }
    // Example: with every view present except tv_refresh_time, id is left as R.id.tv_refresh_time
    // and the message ends with its full name, id/tv_refresh_time, even though tv_refresh_title
    // would also be needed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
