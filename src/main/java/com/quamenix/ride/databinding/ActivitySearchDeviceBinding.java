/*
 * Inflates or wraps the activity_search_device layout and exposes its progress bar, two
 * RecyclerViews, the header and the round-cornered and plain layouts and texts as typed final
 * fields. inflate passes the new root to bind. bind looks up each required child by id in a fixed
 * order and wraps common_head in a LayoutCommonHeadBinding before it calls the constructor. The
 * first absent id ends binding with a NullPointerException that names it. The layout root must be
 * a RelativeLayout, because bind casts to it.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named bindProgressBar, but bind reads it from the id bind_progressbar; a rename
   * on either side must keep that pairing in bind.
   */
  @NonNull
  public final ProgressBar bindProgressBar;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * A separate list from deviceRecycleUnbindView below; each is looked up by its own id, and bind
   * fails if either one is missing.
   */
  @NonNull
  public final RecyclerView deviceRecycleBindView;

  @NonNull
  public final RecyclerView deviceRecycleUnbindView;

  @NonNull
  public final ImageView ivSearchGif;

  @NonNull
  public final LinearLayout lyReSearch;

  @NonNull
  public final LinearLayout lySearching;

  /**
   * Typed as the com.flyco.roundview container, so the layout must declare that class for
   * ly_start_bind or bind's typed assignment fails.
   */
  @NonNull
  public final RoundLinearLayout lyStartBind;

  @NonNull
  public final LinearLayout lyStartSearch;

  @NonNull
  public final RoundTextView tvReSearch;

  @NonNull
  public final TextView tvSearchTimer;

  @NonNull
  public final TextView tvStartBind;

  public ActivitySearchDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar bindProgressBar, @NonNull LayoutCommonHeadBinding commonHead,
      @NonNull RecyclerView deviceRecycleBindView, @NonNull RecyclerView deviceRecycleUnbindView,
      @NonNull ImageView ivSearchGif, @NonNull LinearLayout lyReSearch,
      @NonNull LinearLayout lySearching, @NonNull RoundLinearLayout lyStartBind,
      @NonNull LinearLayout lyStartSearch, @NonNull RoundTextView tvReSearch,
      @NonNull TextView tvSearchTimer, @NonNull TextView tvStartBind) {
    this.rootView = rootView;
    this.bindProgressBar = bindProgressBar;
    this.commonHead = commonHead;
    this.deviceRecycleBindView = deviceRecycleBindView;
    this.deviceRecycleUnbindView = deviceRecycleUnbindView;
    this.ivSearchGif = ivSearchGif;
    this.lyReSearch = lyReSearch;
    this.lySearching = lySearching;
    this.lyStartBind = lyStartBind;
    this.lyStartSearch = lyStartSearch;
    this.tvReSearch = tvReSearch;
    this.tvSearchTimer = tvSearchTimer;
    this.tvStartBind = tvStartBind;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the stored root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; the root is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws with the view already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one breaks out with its id.
    int id;
    // A break skips the return and reaches the throw, with id still holding the id that failed to
    // resolve.
    missingId: {
      // This is the first lookup, so a missing progress bar is reported before the header or lists
      // are examined.
      id = R.id.bind_progressbar;
      ProgressBar bindProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bindProgressBar == null) {
        break missingId;
      }

      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // Any exception from the nested header bind propagates unchanged, before the RecyclerViews
      // are checked.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.device_recycle_bind_view;
      RecyclerView deviceRecycleBindView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycleBindView == null) {
        break missingId;
      }

      id = R.id.device_recycle_unbind_view;
      RecyclerView deviceRecycleUnbindView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycleUnbindView == null) {
        break missingId;
      }

      id = R.id.iv_search_gif;
      ImageView ivSearchGif = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchGif == null) {
        break missingId;
      }

      id = R.id.ly_re_search;
      LinearLayout lyReSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyReSearch == null) {
        break missingId;
      }

      id = R.id.ly_searching;
      LinearLayout lySearching = ViewBindings.findChildViewById(rootView, id);
      if (lySearching == null) {
        break missingId;
      }

      id = R.id.ly_start_bind;
      RoundLinearLayout lyStartBind = ViewBindings.findChildViewById(rootView, id);
      if (lyStartBind == null) {
        break missingId;
      }

      id = R.id.ly_start_search;
      LinearLayout lyStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (lyStartSearch == null) {
        break missingId;
      }

      id = R.id.tv_re_search;
      // The result is assigned to a RoundTextView, so a plain TextView declared under tv_re_search
      // throws ClassCastException here instead of the missing-view error.
      RoundTextView tvReSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvReSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_timer;
      TextView tvSearchTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTimer == null) {
        break missingId;
      }

      id = R.id.tv_start_bind;
      TextView tvStartBind = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBind == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivitySearchDeviceBinding((RelativeLayout) rootView, bindProgressBar,
          binding_commonHead, deviceRecycleBindView, deviceRecycleUnbindView, ivSearchGif,
          lyReSearch, lySearching, lyStartBind, lyStartSearch, tvReSearch, tvSearchTimer,
          tvStartBind);
    }
    // Example: if tv_start_bind is the only view missing, every earlier lookup passes, id still
    // holds R.id.tv_start_bind, and the message ends with a name of the form
    // package:id/tv_start_bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
