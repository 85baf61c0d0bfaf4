/*
 * getRoot satisfies ViewBinding by returning whatever LinearLayout sits in the public,
 * reassignable rootView field.
 */
package com.quamenix.ride.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterSearchDeviceBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
