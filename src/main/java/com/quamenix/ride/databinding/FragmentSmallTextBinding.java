/*
 * Binds the fragment_small_text layout: a LinearLayout root with a single text view, tvTitleLevel.
 * inflate creates the view tree and passes it to bind. bind returns the binding when the text view
 * is found and otherwise throws an exception naming its ID.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class FragmentSmallTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleLevel;

  public FragmentSmallTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleLevel) {
    this.rootView = rootView;
    this.tvTitleLevel = tvTitleLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating without attaching.
   */
  @NonNull
  public static FragmentSmallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_small_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, the labelled block serves just to route a missing tv_title_level to the
   * throw below. The root must be a LinearLayout for the cast at construction.
   */
  @NonNull
  public static FragmentSmallTextBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.tv_title_level;
      TextView tvTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel == null) {
        break missingId;
      }

      return new FragmentSmallTextBinding((LinearLayout) rootView, tvTitleLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
