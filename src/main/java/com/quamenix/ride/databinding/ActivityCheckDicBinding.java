/*
 * Gives typed access to the views of the activity_check_dic layout: a header, a search field, a
 * refresh container and two separate lists. Either inflate overload builds the layout and passes
 * the root to bind. bind resolves the five required children in a fixed order, wraps common_head
 * in its own binding and calls the constructor. The first missing id stops bind with a
 * NullPointerException that names it, so a returned binding always holds non-null views.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCheckDicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by LayoutCommonHeadBinding.bind from the common_head view, so header children are
   * reached through this nested binding.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final EditText editSearch;

  /**
   * Bound from recycle_view; searchRecycleView is a different RecyclerView with its own id, and
   * the two are never the same object.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRecycleView;

  /**
   * Assigns each argument as given; it performs no lookup or validation of its own.
   */
  public ActivityCheckDicBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText editSearch,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView searchRecycleView) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.editSearch = editSearch;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.searchRecycleView = searchRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_dic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id set to the missing view.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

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

      id = R.id.search_recycle_view;
      RecyclerView searchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityCheckDicBinding((LinearLayout) rootView, binding_commonHead, editSearch,
          recycleView, refreshLayout, searchRecycleView);
    }
    // For example, if refresh_layout is missing, the three earlier lookups succeed, id equals
    // R.id.refresh_layout, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
