/*
 * Wraps the activity_launch layout, whose root is a ConstraintLayout, and exposes that root twice:
 * as rootView for getRoot and as rootAlias. No child lookups happen, so bind cannot fail on a
 * missing id; it fails only on a null root or on a root of another type.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quamenix.ride.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  public ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup; a root of another class throws ClassCastException here.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    return new ActivityLaunchBinding((ConstraintLayout) rootView, rootAlias);
  }
}
