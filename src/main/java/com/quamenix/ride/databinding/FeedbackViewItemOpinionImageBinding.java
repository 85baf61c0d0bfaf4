/*
 * Exposes a RelativeLayout root through getRoot, returning whatever a caller last assigned to the
 * public field.
 */
package com.quamenix.ride.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FeedbackViewItemOpinionImageBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
