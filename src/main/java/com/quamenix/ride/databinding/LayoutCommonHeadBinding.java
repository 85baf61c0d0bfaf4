/*
 * Holds typed references to the views of a header layout: a LinearLayout root with one plain View,
 * two images and two text views. Instances come from bind over an existing view tree. bind looks
 * each child up by ID in a fixed order and either returns the binding or throws an exception
 * naming the first missing ID.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class LayoutCommonHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMessageClear;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checks; only bind verifies that they were found.
   */
  public LayoutCommonHeadBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivBack, @NonNull ImageView ivMessageClear,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivBack = ivBack;
    this.ivMessageClear = ivMessageClear;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bottom_line is fetched as a plain View, so a view of any class matches that ID. The other four
   * must be ImageView or TextView instances, or the typed assignment throws ClassCastException.
   * The root must be a LinearLayout.
   */
  @NonNull
  public static LayoutCommonHeadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Example: with bottom_line missing, id stays R.id.bottom_line and the message names that
      // entry; nothing after it is searched.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_message_clear;
      ImageView ivMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageClear == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonHeadBinding((LinearLayout) rootView, bottomLine, ivBack,
          ivMessageClear, tvRightTitle, tvTitle);
    }
    // Converts the ID left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
