/*
 * Wraps the account-management screen's view tree in a holder with typed references to its header,
 * four info text views and two rounded action buttons. Either inflate overload creates the tree
 * from R.layout.activity_account_manage and hands it to bind. bind resolves the six text views
 * after the header and returns a holder only if every lookup succeeds, so a holder never has a
 * null field. getRoot gives the top LinearLayout to pass to setContentView or a parent.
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
import com.flyco.roundview.RoundTextView;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final TextView tvApple;

  /**
   * Uses the rounded RoundTextView type, so the layout's tv_delete_account element must be that
   * class or a subclass for the generic lookup to return it without a cast error.
   */
  @NonNull
  public final RoundTextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final RoundTextView tvLogOut;

  @NonNull
  public final TextView tvMobile;

  public ActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull TextView tvApple,
      @NonNull RoundTextView tvDeleteAccount, @NonNull TextView tvEmail, @NonNull TextView tvGoogle,
      @NonNull RoundTextView tvLogOut, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.tvApple = tvApple;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvGoogle = tvGoogle;
    this.tvLogOut = tvLogOut;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attaching happens below only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: header, then apple, delete-account, email, google, log-out,
    // mobile. A break on any null jumps past the return to the throw.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the remaining lookups, so a failure
      // inside that bind surfaces before any later ID is checked.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.tv_apple;
      TextView tvApple = ViewBindings.findChildViewById(rootView, id);
      if (tvApple == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      RoundTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      RoundTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      return new ActivityAccountManageBinding((LinearLayout) rootView, binding_commonHead, tvApple,
          tvDeleteAccount, tvEmail, tvGoogle, tvLogOut, tvMobile);
    }
    // The message uses the full resource name of the ID that broke out, e.g. one ending in
    // id/tv_google when the email view exists but the google one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
