/*
 * Binds the reset-password layout: a header include, two password EditTexts, two ImageViews
 * (iv_pass_show and iv_pass_show_again) and a RoundTextView submit button, under a LinearLayout
 * root. inflate produces the tree, and bind resolves the ids in alphabetical order and constructs
 * the binding. The final fields give the screen direct access to each view.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * passEdit and passAgainEdit are distinct views tied to edit_pass and edit_pass_again; the
   * binding keeps no link between their contents.
   */
  @NonNull
  public final EditText passEdit;

  @NonNull
  public final EditText passAgainEdit;

  @NonNull
  public final ImageView passShowIcon;

  @NonNull
  public final ImageView passShowAgainIcon;

  @NonNull
  public final RoundTextView submitButton;

  /**
   * The two EditTexts share a type, as do the two ImageViews, so swapped arguments compile; bind
   * passes them in field order.
   */
  public ActivityResetPassBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText passEdit,
      @NonNull EditText passAgainEdit, @NonNull ImageView passShowIcon,
      @NonNull ImageView passShowAgainIcon, @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.passEdit = passEdit;
    this.passAgainEdit = passAgainEdit;
    this.passShowIcon = passShowIcon;
    this.passShowAgainIcon = passShowAgainIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_pass;
      EditText passEdit = ViewBindings.findChildViewById(rootView, id);
      if (passEdit == null) {
        break missingId;
      }

      // edit_pass is checked just before this lookup, so when both password fields are absent the
      // message names edit_pass.
      id = R.id.edit_pass_again;
      EditText passAgainEdit = ViewBindings.findChildViewById(rootView, id);
      if (passAgainEdit == null) {
        break missingId;
      }

      id = R.id.iv_pass_show;
      ImageView passShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (passShowIcon == null) {
        break missingId;
      }

      id = R.id.iv_pass_show_again;
      ImageView passShowAgainIcon = ViewBindings.findChildViewById(rootView, id);
      if (passShowAgainIcon == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view message.
      return new ActivityResetPassBinding((LinearLayout) rootView, binding_commonHead, passEdit,
          passAgainEdit, passShowIcon, passShowAgainIcon, submitButton);
    }
    // If only the submit button is absent, the message ends in id/tv_submit. Lookups stop at the
    // first miss, so each failure reports exactly one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
