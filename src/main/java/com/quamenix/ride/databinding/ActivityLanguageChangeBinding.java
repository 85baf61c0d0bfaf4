/*
 * Binds the activity_language_change layout, rooted at a LinearLayout, to typed fields, one of
 * which is itself a binding for an included header layout. The inflate methods inflate the layout
 * and pass the root to bind. bind looks up each id beneath the root in order and throws a
 * NullPointerException naming the first one missing. The header view is found by id and passed to
 * LayoutCommonHeadBinding.bind before the remaining lookups run.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class ActivityLanguageChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final ImageView ivChineseSelected;

  @NonNull
  public final ImageView ivEnglishSelected;

  @NonNull
  public final ImageView ivGermanSelected;

  @NonNull
  public final RelativeLayout lyUseChinese;

  @NonNull
  public final RelativeLayout lyUseEnglish;

  @NonNull
  public final RelativeLayout lyUseGerman;

  public ActivityLanguageChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull ImageView ivChineseSelected,
      @NonNull ImageView ivEnglishSelected, @NonNull ImageView ivGermanSelected,
      @NonNull RelativeLayout lyUseChinese, @NonNull RelativeLayout lyUseEnglish,
      @NonNull RelativeLayout lyUseGerman) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.ivChineseSelected = ivChineseSelected;
    this.ivEnglishSelected = ivEnglishSelected;
    this.ivGermanSelected = ivGermanSelected;
    this.lyUseChinese = lyUseChinese;
    this.lyUseEnglish = lyUseEnglish;
    this.lyUseGerman = lyUseGerman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; the parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_language_change, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.common_head;
      // Looked up as a plain View because it is not stored directly; the next step wraps it in its
      // own binding.
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // Runs before the image lookups, so anything LayoutCommonHeadBinding.bind throws surfaces
      // ahead of a missing selection icon.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.iv_chinese_selected;
      ImageView ivChineseSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseSelected == null) {
        break missingId;
      }

      id = R.id.iv_english_selected;
      ImageView ivEnglishSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishSelected == null) {
        break missingId;
      }

      id = R.id.iv_german_selected;
      ImageView ivGermanSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivGermanSelected == null) {
        break missingId;
      }

      id = R.id.ly_use_chinese;
      RelativeLayout lyUseChinese = ViewBindings.findChildViewById(rootView, id);
      if (lyUseChinese == null) {
        break missingId;
      }

      id = R.id.ly_use_english;
      RelativeLayout lyUseEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lyUseEnglish == null) {
        break missingId;
      }

      id = R.id.ly_use_german;
      RelativeLayout lyUseGerman = ViewBindings.findChildViewById(rootView, id);
      if (lyUseGerman == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed; another root class
      // throws ClassCastException.
      return new ActivityLanguageChangeBinding((LinearLayout) rootView, binding_commonHead,
          ivChineseSelected, ivEnglishSelected, ivGermanSelected, lyUseChinese, lyUseEnglish,
          lyUseGerman);
    }
    // Reached only by a break; id names the first lookup that returned null, e.g.
    // iv_german_selected when the header and the two earlier icons are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
