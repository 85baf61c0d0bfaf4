/*
 * Binds the personal-info layout under a LinearLayout root: a header include, an avatar ImageView,
 * four LinearLayout rows for birth, country, nick and sex, and four TextViews for those values.
 * Inflation produces the tree. bind resolves the header and the ten ids in alphabetical id order
 * and passes the found views to the constructor. The resulting final fields give callers direct
 * references to each row and text.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

/**
 * Each field points into the one tree passed to bind, and nothing can reassign it, so a freshly
 * inflated tree needs a new binding.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView setBirthText;

  @NonNull
  public final TextView setCountryText;

  @NonNull
  public final TextView setNameText;

  @NonNull
  public final TextView setSexText;

  /**
   * The constructor performs no checks, and several parameters share a type (four LinearLayouts
   * besides the root, four TextViews). Swapping two of them at a call site compiles without error
   * and only shows up as the wrong view behind a field.
   */
  public ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull ImageView headImage,
      @NonNull LinearLayout birthLayout, @NonNull LinearLayout countryLayout,
      @NonNull LinearLayout nickLayout, @NonNull LinearLayout sexLayout,
      @NonNull TextView setBirthText, @NonNull TextView setCountryText,
      @NonNull TextView setNameText, @NonNull TextView setSexText) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.headImage = headImage;
    this.birthLayout = birthLayout;
    this.countryLayout = countryLayout;
    this.nickLayout = nickLayout;
    this.sexLayout = sexLayout;
    this.setBirthText = setBirthText;
    this.setCountryText = setCountryText;
    this.setNameText = setNameText;
    this.setSexText = setSexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      // Each lookup searches the descendants of rootView, so a view with the right id nested
      // anywhere below the root satisfies it, not only a direct child.
      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // The row layouts are checked before the texts because lookups follow alphabetical id order;
      // if layout_sex and tv_set_name are both absent, the message names layout_sex.
      id = R.id.layout_birth;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.layout_country;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.layout_nick;
      LinearLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tv_set_birth;
      TextView setBirthText = ViewBindings.findChildViewById(rootView, id);
      if (setBirthText == null) {
        break missingId;
      }

      id = R.id.tv_set_country;
      TextView setCountryText = ViewBindings.findChildViewById(rootView, id);
      if (setCountryText == null) {
        break missingId;
      }

      id = R.id.tv_set_name;
      TextView setNameText = ViewBindings.findChildViewById(rootView, id);
      if (setNameText == null) {
        break missingId;
      }

      id = R.id.tv_set_sex;
      TextView setSexText = ViewBindings.findChildViewById(rootView, id);
      if (setSexText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; here that order also matches
      // the lookup order.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, binding_commonHead, headImage,
          birthLayout, countryLayout, nickLayout, sexLayout, setBirthText, setCountryText,
          setNameText, setSexText);
    }
    // id still holds the value assigned just before the failing lookup, because each break leaves
    // the labeled block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
