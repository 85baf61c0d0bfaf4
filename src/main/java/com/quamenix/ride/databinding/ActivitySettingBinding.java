/*
 * Gives typed access to the views of the activity_setting layout. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id, wraps the common_head child in
 * its own LayoutCommonHeadBinding, and throws naming the first missing id. The constructor only
 * stores what bind found, and getRoot returns the same LinearLayout that bind received.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvSetLanguage;

  @NonNull
  public final TextView tvVersion;

  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull LinearLayout layoutUpdate,
      @NonNull TextView tvSetLanguage, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.layoutUpdate = layoutUpdate;
    this.tvSetLanguage = tvSetLanguage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind then casts. Attaching afterwards by hand means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the error path with id still holding the lookup that failed.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.layout_update;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      TextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_commonHead, layoutUpdate,
          tvSetLanguage, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
