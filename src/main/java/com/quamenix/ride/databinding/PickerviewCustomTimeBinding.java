/*
 * Wraps a RoundLinearLayout root for ViewBinding; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.quamenix.ride.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  public RoundLinearLayout rootView;

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }
}
