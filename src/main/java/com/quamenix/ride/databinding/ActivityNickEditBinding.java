/*
 * Binds the nickname-edit layout: a header include, an EditText, a clear icon and a RoundTextView
 * submit button, under a LinearLayout root. Inflation produces the root, and bind checks each
 * required id in alphabetical order before building the binding. getRoot then gives the view to
 * use as screen content.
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

public final class ActivityNickEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final EditText editNick;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RoundTextView submitButton;

  public ActivityNickEditBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText editNick,
      @NonNull ImageView clearIcon, @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.editNick = editNick;
    this.clearIcon = clearIcon;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no LayoutParams for the root, so its layout_ attributes are
   * not applied until it is added to a container.
   */
  @NonNull
  public static ActivityNickEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nick_edit, parent, false);
    if (attachToParent) {
      // addView runs after inflation and uses the params generated from this parent, so the root
      // is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickEditBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_nick;
      // findChildViewById is generic and the result is cast on assignment, so the view with
      // edit_nick must really be an EditText, or this line throws ClassCastException.
      EditText editNick = ViewBindings.findChildViewById(rootView, id);
      if (editNick == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityNickEditBinding((LinearLayout) rootView, binding_commonHead, editNick,
          clearIcon, submitButton);
    }
    // Any absent view surfaces to callers as a NullPointerException carrying the id name, not as a
    // more specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
