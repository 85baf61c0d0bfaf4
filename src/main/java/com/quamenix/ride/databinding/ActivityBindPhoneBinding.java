/*
 * Gives typed access to the views of the activity_bind_phone layout. The inflate overloads build
 * that layout and delegate to bind, which finds each required child by id, wraps common_head in a
 * LayoutCommonHeadBinding and passes everything to the constructor. llLogin is not looked up: it
 * is the root view itself, so rootView and llLogin refer to the same LinearLayout. A missing child
 * makes bind throw a NullPointerException naming its id, so a returned instance has no null
 * fields.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final ImageView ivClearEmail;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final RoundTextView tvGetCode;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Stores the arguments without checks; bind passes the root for both rootView and llLogin.
   */
  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText editCode,
      @NonNull EditText editLogin, @NonNull ImageView ivClearEmail, @NonNull LinearLayout llLogin,
      @NonNull TextView tvAreaCode, @NonNull RoundTextView tvGetCode,
      @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.editCode = editCode;
    this.editLogin = editLogin;
    this.ivClearEmail = ivClearEmail;
    this.llLogin = llLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. A non-null parent only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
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

      // findChildViewById searches only below the root, so the root cannot be found by its own id
      // and is cast instead. This cast and the one in the return both need a LinearLayout root, or
      // they throw ClassCastException.
      LinearLayout llLogin = (LinearLayout) rootView;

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

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, binding_commonHead, editCode,
          editLogin, ivClearEmail, llLogin, tvAreaCode, tvGetCode, tvNext);
    }
    // For example, if tv_get_code is absent, every lookup from common_head through tv_area_code
    // succeeds, id equals R.id.tv_get_code, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
