/*
 * Binds the activity_login layout, rooted at a LinearLayout, to typed fields for its text inputs,
 * check box and buttons. bind looks up each required id beneath the root in order and throws a
 * NullPointerException naming the first absent one. The inflate methods inflate the layout and
 * then delegate to bind. rootAlias is the root itself, so it needs no lookup.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final ImageView ivClearEmail;

  /**
   * Same object as rootView; holding it twice gives no separate child.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView tvAreaCode;

  /**
   * Typed as RoundTextView, as is tvLogin, so the views under tv_get_code and tv_login must be of
   * that class; a plain TextView there throws ClassCastException in bind rather than the
   * missing-view error.
   */
  @NonNull
  public final RoundTextView tvGetCode;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvLoginPrivacy;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editCode, @NonNull EditText editLogin, @NonNull ImageView ivClearEmail,
      @NonNull LinearLayout rootAlias, @NonNull TextView tvAreaCode,
      @NonNull RoundTextView tvGetCode, @NonNull RoundTextView tvLogin,
      @NonNull TextView tvLoginPrivacy) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editCode = editCode;
    this.editLogin = editLogin;
    this.ivClearEmail = ivClearEmail;
    this.rootAlias = rootAlias;
    this.tvAreaCode = tvAreaCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginPrivacy = tvLoginPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind; the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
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

      // No id is assigned before this cast because the root cannot go missing; a root that is not
      // a LinearLayout throws ClassCastException here, after the first four lookups have already
      // succeeded.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      RoundTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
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

      return new ActivityLoginBinding((LinearLayout) rootView, checkBox, editCode, editLogin,
          ivClearEmail, rootAlias, tvAreaCode, tvGetCode, tvLogin, tvLoginPrivacy);
    }
    // id still holds the failed lookup; for instance, if edit_code were absent the message names
    // edit_code even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
