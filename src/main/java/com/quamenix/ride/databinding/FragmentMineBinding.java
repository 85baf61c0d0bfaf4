/*
 * Holds typed references to the views of the fragment_mine layout: a LinearLayout root with one
 * head image and eleven text views. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up every child by resource ID in a fixed order. It then either returns a
 * binding holding all of them or throws an exception naming the first ID it could not find. All
 * fields are final and are set once, in the constructor.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind gets it by casting the view it is given, not
   * by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccountManage;

  @NonNull
  public final TextView tvMyEbike;

  @NonNull
  public final TextView tvMyMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOtaUpgrade;

  @NonNull
  public final TextView tvPersonInfo;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReportIssue;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Stores the given views as they are and checks nothing. Only bind confirms that each view was
   * actually found in the tree.
   */
  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAboutUs, @NonNull TextView tvAccountManage, @NonNull TextView tvMyEbike,
      @NonNull TextView tvMyMessage, @NonNull TextView tvNickName, @NonNull TextView tvOtaUpgrade,
      @NonNull TextView tvPersonInfo, @NonNull TextView tvPrivacy,
      @NonNull TextView tvReportIssue, @NonNull TextView tvSetting,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAboutUs = tvAboutUs;
    this.tvAccountManage = tvAccountManage;
    this.tvMyEbike = tvMyEbike;
    this.tvMyMessage = tvMyMessage;
    this.tvNickName = tvNickName;
    this.tvOtaUpgrade = tvOtaUpgrade;
    this.tvPersonInfo = tvPersonInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvReportIssue = tvReportIssue;
    this.tvSetting = tvSetting;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_mine with attachToRoot forced to false, so parent only supplies layout
   * parameters; the root is then added by hand when attachToParent is true. In that case parent
   * must be non-null, because addView is called on it. The result comes from bind, so a layout
   * lacking any expected ID throws here as well.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for all twelve children, in field order, and returns a binding only if
   * every one is found. rootView itself must be a LinearLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Example: if iv_head is found but tv_about_us is not, the break leaves id at
      // R.id.tv_about_us, and the nine views after it are never searched.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account_manage;
      TextView tvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tv_my_ebike;
      TextView tvMyEbike = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEbike == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      TextView tvMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_ota_upgrade;
      TextView tvOtaUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_person_info;
      TextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_report_issue;
      TextView tvReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportIssue == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new FragmentMineBinding((LinearLayout) rootView, ivHead, tvAboutUs, tvAccountManage,
          tvMyEbike, tvMyMessage, tvNickName, tvOtaUpgrade, tvPersonInfo, tvPrivacy, tvReportIssue,
          tvSetting, tvUserAgreement);
    }
    // getResourceName turns the numeric ID left by the break into its full package:type/entry name
    // for the message. The failure surfaces as a NullPointerException rather than as a null
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
