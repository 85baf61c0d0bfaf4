/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.quamenix.ride.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGaodeMapsBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
