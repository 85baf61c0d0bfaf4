/*
 * Binds the registration-verification layout: a header include, a VerificationCodeEditText, and
 * resend and submit RoundTextViews, under a LinearLayout root. The inflate overloads produce the
 * root and call bind, which resolves the ids in alphabetical order. The returned binding holds the
 * views in final fields, and getRoot returns the root for display.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.quamenix.ride.ui.widget.VerificationCodeEditText;
import com.flyco.roundview.RoundTextView;

public final class ActivityRegisterVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * Because this field is typed as VerificationCodeEditText, the edit_verification view must be
   * that class or a subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeEditText verificationEdit;

  @NonNull
  public final RoundTextView resendButton;

  @NonNull
  public final RoundTextView submitButton;

  public ActivityRegisterVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead,
      @NonNull VerificationCodeEditText verificationEdit, @NonNull RoundTextView resendButton,
      @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.verificationEdit = verificationEdit;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflation only borrows the parent to
    // build layout params; the addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.activity_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_verification;
      VerificationCodeEditText verificationEdit = ViewBindings.findChildViewById(rootView, id);
      if (verificationEdit == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      RoundTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // tv_submit is also resolved by other bindings in this package; each search is limited to
      // its own rootView, so the same id name serves several layouts.
      id = R.id.tv_submit;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityRegisterVerifyBinding((LinearLayout) rootView, binding_commonHead,
          verificationEdit, resendButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
