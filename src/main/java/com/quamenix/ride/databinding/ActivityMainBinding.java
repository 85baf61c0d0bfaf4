/*
 * Binds the activity_main layout, rooted at a RelativeLayout, to its bottom navigation view and
 * view pager. bind checks the two ids in order, bottom_tabbar then viewpager, and throws a
 * NullPointerException naming the first one that is absent. The inflate methods inflate the layout
 * and delegate to bind. rootAlias is the root itself.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quamenix.ride.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomTabbar;

  /**
   * Same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final ViewPager viewpager;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomTabbar, @NonNull RelativeLayout rootAlias,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottomTabbar = bottomTabbar;
    this.rootAlias = rootAlias;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.bottom_tabbar;
      BottomNavigationView bottomTabbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabbar == null) {
        break missingId;
      }

      // Cast between the two lookups; a root other than a RelativeLayout throws ClassCastException
      // here, before viewpager is looked up.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomTabbar, rootAlias, viewpager);
    }
    // If only viewpager is missing, bottom_tabbar's lookup has passed and id holds R.id.viewpager,
    // so the message names viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
