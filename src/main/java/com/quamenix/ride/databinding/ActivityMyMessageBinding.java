/*
 * Binds the views of the my-message layout into final fields: a header include, a RecyclerView and
 * a SmartRefreshLayout, under a LinearLayout root. Either inflate overload produces the root view
 * and passes it to bind. bind looks up each required id under the root in turn, then either builds
 * the binding or throws, naming the first absent id. Callers use getRoot as the screen content and
 * reach the child views through the fields.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters; the addView
    // below attaches the root when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so if both recycle_view and refresh_layout are
      // absent the exception names recycle_view.
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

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

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ActivityMyMessageBinding((LinearLayout) rootView, binding_commonHead, recycleView,
          refreshLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
