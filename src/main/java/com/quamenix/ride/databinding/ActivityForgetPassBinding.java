/*
 * Gives typed access to the views of the activity_forget_pass layout: a header binding, code and
 * email inputs, and two RoundTextView buttons, with the root also exposed as container. inflate
 * expands the layout and passes its root to bind. bind finds each child in a fixed order, wraps
 * the header in its own binding, and either returns the holder or throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityForgetPassBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutCommonHeadBinding commonHead;

  public final EditText editCode;

  public final EditText editEmail;

  /**
   * bind sets this to the root itself, so it is the same object as rootView.
   */
  public final LinearLayout container;

  public final RoundTextView tvGetCode;

  public final RoundTextView tvNext;

  /**
   * Copies each argument without checking it; only bind ensures every view was found.
   */
  public ActivityForgetPassBinding(LinearLayout rootView,
      LayoutCommonHeadBinding commonHead, EditText editCode,
      EditText editEmail, LinearLayout container,
      RoundTextView tvGetCode, RoundTextView tvNext) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.container = container;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityForgetPassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation, with attachToRoot false. It is
   * attached by addView only when asked, so attachToParent true needs a non-null parent.
   */
  public static ActivityForgetPassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForgetPassBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The header binding is created before edit_code is checked, so anything that call throws
      // comes before the later lookups.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      // This comes from casting the root, not from a lookup, so it can never take the missing-id
      // path. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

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

      return new ActivityForgetPassBinding((LinearLayout) rootView, binding_commonHead, editCode,
          editEmail, container, tvGetCode, tvNext);
    }
    // id holds whichever lookup failed last; for example, R.id.tv_get_code when only that button
    // is absent. It is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
