/*
 * Gives typed access to the views of the activity_edit_device_name layout: a header binding, the
 * name input, a clear icon and two RoundTextView buttons. inflate expands the layout and passes
 * its root to bind. bind resolves each id in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityEditDeviceNameBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutCommonHeadBinding commonHead;

  public final EditText editDeviceName;

  public final ImageView ivClear;

  public final RoundTextView tvConfirm;

  public final RoundTextView tvSkip;

  /**
   * Assigns the references as they are passed; only bind checks them for null first.
   */
  public ActivityEditDeviceNameBinding(LinearLayout rootView,
      LayoutCommonHeadBinding commonHead, EditText editDeviceName,
      ImageView ivClear, RoundTextView tvConfirm, RoundTextView tvSkip) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.editDeviceName = editDeviceName;
    this.ivClear = ivClear;
    this.tvConfirm = tvConfirm;
    this.tvSkip = tvSkip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditDeviceNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater build layout parameters that suit
   * that parent without attaching the view. The manual addView then attaches it only on request,
   * so attachToParent true needs a non-null parent.
   */
  public static ActivityEditDeviceNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditDeviceNameBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The header view is bound through LayoutCommonHeadBinding before edit_device_name is
      // checked, so anything that call throws comes first.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_device_name;
      EditText editDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      RoundTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityEditDeviceNameBinding((LinearLayout) rootView, binding_commonHead,
          editDeviceName, ivClear, tvConfirm, tvSkip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, when only the skip button is absent, the message ends with the tv_skip entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
