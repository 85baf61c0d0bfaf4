/*
 * getRoot satisfies ViewBinding by returning whatever RelativeLayout sits in the public,
 * reassignable rootView field.
 */
package com.quamenix.ride.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterSearchPoiBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
