/*
 * Gives typed access to the views of the activity_email_login layout: a check box, two text
 * inputs, four image views and five text buttons. inflate expands the layout and passes its root
 * to bind. bind resolves twelve child ids in a fixed order and builds an immutable holder; the
 * first id it cannot find stops the lookup and is named in a NullPointerException. Unlike layouts
 * that carry a header binding, every field here is a plain view. The root view is stored twice,
 * once as rootView and once as container.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityEmailLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final EditText editCode;

  public final EditText editLogin;

  public final ImageView ivClearEmail;

  public final ImageView ivGoogleLogin;

  public final ImageView ivMobileLogin;

  public final ImageView ivPassShow;

  /**
   * As bind fills it, this is the same LinearLayout object as rootView, not a separate child
   * looked up by id.
   */
  public final LinearLayout container;

  public final RoundTextView tvCenterOr;

  public final TextView tvForgetPass;

  public final RoundTextView tvLogin;

  public final TextView tvLoginPrivacy;

  public final TextView tvRegister;

  /**
   * Copies every argument as passed. The constructor itself does not require container to be
   * rootView; only bind arranges that.
   */
  public ActivityEmailLoginBinding(LinearLayout rootView, CheckBox checkBox,
      EditText editCode, EditText editLogin, ImageView ivClearEmail,
      ImageView ivGoogleLogin, ImageView ivMobileLogin,
      ImageView ivPassShow, LinearLayout container,
      RoundTextView tvCenterOr, TextView tvForgetPass,
      RoundTextView tvLogin, TextView tvLoginPrivacy,
      TextView tvRegister) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editCode = editCode;
    this.editLogin = editLogin;
    this.ivClearEmail = ivClearEmail;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivMobileLogin = ivMobileLogin;
    this.ivPassShow = ivPassShow;
    this.container = container;
    this.tvCenterOr = tvCenterOr;
    this.tvForgetPass = tvForgetPass;
    this.tvLogin = tvLogin;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvRegister = tvRegister;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEmailLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters during inflation, with attachToRoot false.
   * Attaching happens through the manual addView, which needs a non-null parent when
   * attachToParent is true.
   */
  public static ActivityEmailLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmailLoginBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Ids are checked in the order written, so only the earliest missing one is reported. A tree
    // lacking both edit_login and tv_register reports edit_login, because the break happens before
    // tv_register is ever looked up.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_login;
      EditText editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.iv_clear_email;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_mobile_login;
      ImageView ivMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileLogin == null) {
        break missingId;
      }

      id = R.id.iv_pass_show;
      ImageView ivPassShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPassShow == null) {
        break missingId;
      }

      // The container comes from casting the root rather than from a lookup, so it has no id to
      // check and cannot take the missing-id path. If the root is not a LinearLayout, this cast
      // throws ClassCastException before tv_center_or is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_center_or;
      RoundTextView tvCenterOr = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterOr == null) {
        break missingId;
      }

      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The same root fills both the
      // rootView and the container parameters.
      return new ActivityEmailLoginBinding((LinearLayout) rootView, checkBox, editCode, editLogin,
          ivClearEmail, ivGoogleLogin, ivMobileLogin, ivPassShow, container, tvCenterOr, tvForgetPass,
          tvLogin, tvLoginPrivacy, tvRegister);
    }
    // Every break arrives here with id set by the most recent assignment. getResourceName expands
    // that id into its package:type/entry form, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
