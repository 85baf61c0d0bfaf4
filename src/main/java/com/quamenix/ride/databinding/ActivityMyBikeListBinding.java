/*
 * Holds typed references to the activity_my_bike_list layout: a RelativeLayout root with a
 * search-new button, a list inside a SmartRefreshLayout, and an included header exposed through
 * LayoutCommonHeadBinding. The inflate overloads create the tree and pass the root to bind, which
 * resolves the four children, wraps the header include and calls the constructor.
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
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyBikeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton searchNewButton;

  /**
   * Parameters follow bind's lookup order, sorted by id name, not the field order.
   */
  public ActivityMyBikeListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton searchNewButton, @NonNull LayoutCommonHeadBinding commonHead,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.searchNewButton = searchNewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams type; attaching is done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_bike_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBikeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id naming it, and only the first missing view is reported. For
    // example, a missing recycle_view ends the message in :id/recycle_view.
    missingId: {
      id = R.id.btn_search_new;
      MaterialButton searchNewButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNewButton == null) {
        break missingId;
      }

      id = R.id.common_head;
      View commonHeadView = ViewBindings.findChildViewById(rootView, id);
      if (commonHeadView == null) {
        break missingId;
      }
      // Only the header include's root is checked above; anything thrown inside
      // LayoutCommonHeadBinding.bind propagates uncaught.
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

      // This cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivityMyBikeListBinding((RelativeLayout) rootView, searchNewButton, commonHead,
          recycleView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
