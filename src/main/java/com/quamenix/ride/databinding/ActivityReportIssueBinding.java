/*
 * Binds the report-issue layout under a LinearLayout root: a header include, a content EditText,
 * four feedback RoundTextViews, an add-image RoundTextView, a LinearLayout with id
 * ll_option_images, and a submit button. Inflation creates the tree. bind resolves the ids in
 * alphabetical order, so the feedback buttons are checked from 1 to 4. The first absent id ends
 * the whole bind with a NullPointerException; otherwise the constructor stores each view in a
 * final field.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundTextView;

public final class ActivityReportIssueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeadBinding commonHead;

  @NonNull
  public final EditText feedbackContentEdit;

  /**
   * The four feedback buttons are separate fields rather than an array, so code that handles them
   * as a group must name feedbackBtn1 to feedbackBtn4 one by one.
   */
  @NonNull
  public final RoundTextView feedbackBtn1;

  @NonNull
  public final RoundTextView feedbackBtn2;

  @NonNull
  public final RoundTextView feedbackBtn3;

  @NonNull
  public final RoundTextView feedbackBtn4;

  /**
   * The img_add view is typed as a RoundTextView, not an ImageView, so the layout entry must be
   * that type for bind's typed lookup to succeed.
   */
  @NonNull
  public final RoundTextView addImageButton;

  @NonNull
  public final LinearLayout optionImagesLayout;

  @NonNull
  public final RoundTextView submitButton;

  /**
   * Six parameters share the RoundTextView type, so an ordering slip among them compiles and only
   * shows up as the wrong view behind a field.
   */
  public ActivityReportIssueBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeadBinding commonHead, @NonNull EditText feedbackContentEdit,
      @NonNull RoundTextView feedbackBtn1, @NonNull RoundTextView feedbackBtn2,
      @NonNull RoundTextView feedbackBtn3, @NonNull RoundTextView feedbackBtn4,
      @NonNull RoundTextView addImageButton, @NonNull LinearLayout optionImagesLayout,
      @NonNull RoundTextView submitButton) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.feedbackContentEdit = feedbackContentEdit;
    this.feedbackBtn1 = feedbackBtn1;
    this.feedbackBtn2 = feedbackBtn2;
    this.feedbackBtn3 = feedbackBtn3;
    this.feedbackBtn4 = feedbackBtn4;
    this.addImageButton = addImageButton;
    this.optionImagesLayout = optionImagesLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportIssueBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.edit_feedback_content;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.feedback_btn1;
      RoundTextView feedbackBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn1 == null) {
        break missingId;
      }

      // For example, if feedback_btn1 exists but feedback_btn2 does not, the previous lookup
      // succeeds, this one returns null, and the message names feedback_btn2; buttons 3 and 4 are
      // never examined.
      id = R.id.feedback_btn2;
      RoundTextView feedbackBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn2 == null) {
        break missingId;
      }

      id = R.id.feedback_btn3;
      RoundTextView feedbackBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn3 == null) {
        break missingId;
      }

      id = R.id.feedback_btn4;
      RoundTextView feedbackBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn4 == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundTextView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.ll_option_images;
      LinearLayout optionImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionImagesLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The arguments must match the constructor's order, which here also matches the lookup
      // order.
      return new ActivityReportIssueBinding((LinearLayout) rootView, binding_commonHead,
          feedbackContentEdit, feedbackBtn1, feedbackBtn2, feedbackBtn3, feedbackBtn4,
          addImageButton, optionImagesLayout, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
