/*
 * Binds the message-detail layout: a header include and three TextViews for data, time and title,
 * under a LinearLayout root. The one-argument inflate delegates with no parent. The three-argument
 * inflate inflates detached, optionally adds the result to the parent, and hands it to bind, which
 * resolves every id or throws. Fields are final and fixed at construction, so a different view
 * tree needs a new binding.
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

public final class ActivityMyMessageDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final TextView messageData;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  public ActivityMyMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull TextView messageData,
      @NonNull TextView messageTime, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.messageData = messageData;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      // The header is looked up as a plain View and wrapped by LayoutCommonHeadBinding.bind before
      // the TextView lookups, so anything that call raises comes before the later ids are checked.
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.tv_message_data;
      TextView messageData = ViewBindings.findChildViewById(rootView, id);
      if (messageData == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // If only tv_message_title is absent, the three earlier lookups succeed, id ends as
      // R.id.tv_message_title, and the break carries that id to the throw.
      id = R.id.tv_message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      return new ActivityMyMessageDetailBinding((LinearLayout) rootView, binding_commonHead,
          messageData, messageTime, messageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
