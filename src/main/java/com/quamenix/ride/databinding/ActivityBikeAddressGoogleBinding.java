/*
 * Gives typed access to every required view of the activity_bike_address_google layout, so callers
 * can skip repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each child by id, wraps the common_head view in its own LayoutCommonHeadBinding,
 * and hands all results to the constructor. The first failed lookup makes bind throw a
 * NullPointerException naming that id, so a returned instance has every field set. All fields are
 * final and the object keeps no other state.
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

import com.quamenix.ride.R;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

/**
 * getRoot returns the RelativeLayout that bind received, so a layout whose root is another type
 * fails at the cast in bind rather than later.
 */
public final class ActivityBikeAddressGoogleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the shared header, built from the common_head view by
   * LayoutCommonHeadBinding.bind instead of being kept as a plain view.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMapLocation;

  @NonNull
  public final LinearLayout lyBottom;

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

  /**
   * Stores the given views as they are, without lookup or null checks; only bind guarantees they
   * come from one view tree.
   */
  public ActivityBikeAddressGoogleBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMapLocation, @NonNull LinearLayout lyBottom,
      @NonNull RoundFrameLayout lyFindLines, @NonNull RoundFrameLayout lyFindVehicle,
      @NonNull RoundLinearLayout lyTopTitle, @NonNull TextView tvFindLines,
      @NonNull TextView tvFindVehicle, @NonNull TextView tvLocation, @NonNull TextView tvNickName,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.commonHead = commonHead;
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

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBikeAddressGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeAddressGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent therefore only supplies layout
    // params, and the addView below does any attaching, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_bike_address_google, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeAddressGoogleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that failed.
    missingId: {
      id = R.id.common_head;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing has the id.
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found; the remaining lookups only run
      // afterwards.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityBikeAddressGoogleBinding((RelativeLayout) rootView, binding_commonHead,
          ivLocation, ivMapLocation, lyBottom, lyFindLines, lyFindVehicle, lyTopTitle, tvFindLines,
          tvFindVehicle, tvLocation, tvNickName, tvRefreshTime, tvRefreshTitle);
    }
    // Turns the last attempted id into its full resource name. For example, if only tv_location is
    // absent, the nine lookups before it succeed, id equals R.id.tv_location, and the message ends
    // with id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
