/*
 * Wraps the about-us screen's view tree in a holder with typed references to its header and four
 * text views. inflate builds the tree from R.layout.activity_about_us and passes it to bind. bind
 * looks up each required child by ID and builds the holder only when all are present; otherwise it
 * throws naming the first one absent.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the wrapper that LayoutCommonHeadBinding.bind builds from the common_head child, not the
   * raw child view.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvLinkdin;

  @NonNull
  public final TextView tvYoutube;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull TextView tvFacebook,
      @NonNull TextView tvInstagram, @NonNull TextView tvLinkdin, @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvLinkdin = tvLinkdin;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a given parent still supplies the root's layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw below, and id still holds the ID just tried, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_linkdin;
      TextView tvLinkdin = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkdin == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_commonHead, tvFacebook,
          tvInstagram, tvLinkdin, tvYoutube);
    }
    // Example: with tv_instagram absent, common_head and tv_facebook resolve, id stays
    // R.id.tv_instagram and the message ends in id/tv_instagram.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
