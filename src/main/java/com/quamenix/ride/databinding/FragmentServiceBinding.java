/*
 * Holds typed references to the views of the fragment_service layout: a LinearLayout root
 * containing a CircleProgressView, three images, a FrameLayout, two text views and a RoundTextView
 * from the roundview library. inflate creates the tree from that layout and passes it to bind.
 * bind looks each view up by ID in order and either builds the binding or throws an exception
 * naming the first ID that is absent. The fields are final and set only in the constructor.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.CircleProgressView;
import com.flyco.roundview.RoundTextView;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final FrameLayout layoutCheckDic;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckResult2;

  @NonNull
  public final RoundTextView tvStart;

  /**
   * Assigns the views without validation; only bind confirms that they exist.
   */
  public FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull ImageView ivStatus,
      @NonNull ImageView ivStatusBack, @NonNull ImageView ivTips,
      @NonNull FrameLayout layoutCheckDic, @NonNull TextView tvCheckResult,
      @NonNull TextView tvCheckResult2, @NonNull RoundTextView tvStart) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.ivStatus = ivStatus;
    this.ivStatusBack = ivStatusBack;
    this.ivTips = ivTips;
    this.layoutCheckDic = layoutCheckDic;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckResult2 = tvCheckResult2;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the root
   * by hand if asked. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the declared local type at assignment.
   * A view whose ID matches but whose class does not fit, such as tv_start not being a
   * RoundTextView, fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // circle_progress is checked first. If it is absent, id still holds R.id.circle_progress at
      // the break, and none of the other seven views is searched.
      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_back;
      ImageView ivStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBack == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layout_check_dic;
      FrameLayout layoutCheckDic = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckDic == null) {
        break missingId;
      }

      id = R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_check_result2;
      TextView tvCheckResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      RoundTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast of rootView to LinearLayout happens
      // here and throws if the root is another type.
      return new FragmentServiceBinding((LinearLayout) rootView, circleProgress, ivStatus,
          ivStatusBack, ivTips, layoutCheckDic, tvCheckResult, tvCheckResult2, tvStart);
    }
    // The message uses the full resource name of the ID left by the break, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
