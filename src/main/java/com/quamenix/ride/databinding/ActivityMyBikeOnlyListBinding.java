/*
 * Holds typed references to the activity_my_bike_only_list layout: a RelativeLayout root with an
 * included header, wrapped in LayoutCommonHeadBinding, and a list inside a SmartRefreshLayout. The
 * inflate overloads build the tree and call bind, which checks the three children in id-name order
 * and passes them to the constructor.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBikeOnlyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyBikeOnlyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBikeOnlyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBikeOnlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's LayoutParams type; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_my_bike_only_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBikeOnlyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks out with id naming it, so the first missing view is reported. For
    // example, if refresh_layout is missing after the header and list were found, the message ends
    // in :id/refresh_layout.
    missingId: {
      id = R.id.common_head;
      View commonHeadView = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadView == null) {
        break missingId;
      }
      LayoutCommonHeadBinding commonHead = LayoutCommonHeadBinding.bind(commonHeadView);

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMyBikeOnlyListBinding((RelativeLayout) rootView, commonHead, recycleView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
