/*
 * Inflates or wraps the activity_ride_data layout, whose LinearLayout root holds the common_head
 * include, a TabLayout and a NoScrollViewPager. inflate passes the new root to bind, which checks
 * those three children in order and wraps the header in LayoutCommonHeadBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRideDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the app's NoScrollViewPager, so the layout must declare that class for view_pager or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  public ActivityRideDataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRideDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; attaching happens on
    // the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ride_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRideDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // Any exception from the nested header bind propagates as is, before tab_layout or
      // view_pager is checked.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself must be the LinearLayout; a root of any other type fails this cast even
      // when all three children exist.
      return new ActivityRideDataBinding((LinearLayout) rootView, binding_commonHead, tabLayout,
          viewPager);
    }
    // Example: if tab_layout is missing, id still holds R.id.tab_layout, so the message ends with
    // a name of the form package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
