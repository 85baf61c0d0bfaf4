/*
 * Gives typed access to the views of the activity_common_web layout: the shared header, a
 * ProgressBar and a WebView. The inflate overloads build the layout and pass the root to bind.
 * bind looks up the three children in order, wraps the header view in a LayoutCommonHeadBinding
 * and constructs the binding. A missing child makes bind throw a NullPointerException naming its
 * id.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested header binding, created by LayoutCommonHeadBinding.bind from the common_head view.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  /**
   * Looked up by the id progressBar1, so the field name and the layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views as given; it does no checks, so only bind ensures they are non-null.
   */
  public ActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only supplies layout params, and a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the id that was not
    // found.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);
      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new ActivityCommonWebBinding((LinearLayout) rootView, binding_commonHead, progressBar,
          webView);
    }
    // For example, if webView alone is missing, id equals R.id.webView after the first two lookups
    // succeed, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
