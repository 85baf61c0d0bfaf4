/*
 * Binds the registration layout under a LinearLayout root: a CheckBox, a header include, code and
 * login EditTexts, two ImageViews, a privacy TextView and a RoundTextView register button. inflate
 * builds the tree detached and can add it to a parent. bind then resolves the ids in alphabetical
 * order, so check_box comes before common_head. It either constructs the binding or throws with
 * the name of the first absent id.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow id order, which is why checkBox comes
   * ahead of commonHead here.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText loginEdit;

  @NonNull
  public final ImageView clearEmailIcon;

  @NonNull
  public final ImageView passShowIcon;

  @NonNull
  public final TextView loginPrivacyText;

  @NonNull
  public final RoundTextView registerButton;

  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText codeEdit,
      @NonNull EditText loginEdit, @NonNull ImageView clearEmailIcon,
      @NonNull ImageView passShowIcon, @NonNull TextView loginPrivacyText,
      @NonNull RoundTextView registerButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.commonHead = commonHead;
    this.codeEdit = codeEdit;
    this.loginEdit = loginEdit;
    this.clearEmailIcon = clearEmailIcon;
    this.passShowIcon = passShowIcon;
    this.loginPrivacyText = loginPrivacyText;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups start at check_box, so a layout lacking both the check box and the header reports
      // check_box and never reaches LayoutCommonHeadBinding.bind.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.edit_login;
      EditText loginEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear_email;
      ImageView clearEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearEmailIcon == null) {
        break missingId;
      }

      // iv_pass_show is also looked up by ActivityResetPassBinding; each search is confined to its
      // own rootView, so sharing one id name across layouts causes no clash.
      id = R.id.iv_pass_show;
      ImageView passShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (passShowIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView loginPrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      RoundTextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast. The argument order must match the
      // constructor, where the two EditTexts or the two ImageViews could be swapped without a
      // compile error.
      return new ActivityRegisterBinding((LinearLayout) rootView, checkBox, binding_commonHead,
          codeEdit, loginEdit, clearEmailIcon, passShowIcon, loginPrivacyText, registerButton);
    }
    // The message is built from the resource name; it ends in id/tv_register when the register
    // button is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
