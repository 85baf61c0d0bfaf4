/*
 * Holds typed references to the views of the activity_map_google_search layout: a LinearLayout
 * root containing the search field, clear icon, cancel and clear-history texts, and the history
 * and search-result lists with their containers. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required view by id and hands them to the constructor,
 * and it can also be called on a tree inflated elsewhere. All fields are final, so one binding
 * stays tied to one view tree.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityMapGoogleSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView clearHistoryText;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RoundLinearLayout historyLayout;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final RelativeLayout searchMainLayout;

  @NonNull
  public final RecyclerView searchResultRecycler;

  @NonNull
  public final RoundFrameLayout searchResultLayout;

  /**
   * Parameters follow the order in which bind looks the views up, sorted by id name, not the field
   * order above. Two RecyclerViews and two TextViews share types, so swapping them here or in
   * bind's call would still compile but put the wrong view in each field.
   */
  public ActivityMapGoogleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView clearIcon,
      @NonNull RoundLinearLayout historyLayout, @NonNull LinearLayout searchInputLayout,
      @NonNull RelativeLayout searchMainLayout, @NonNull RoundFrameLayout searchResultLayout,
      @NonNull RecyclerView historyRecycler, @NonNull RecyclerView searchResultRecycler,
      @NonNull TextView cancelSearchText, @NonNull TextView clearHistoryText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.clearHistoryText = clearHistoryText;
    this.cancelSearchText = cancelSearchText;
    this.searchEdit = searchEdit;
    this.historyRecycler = historyRecycler;
    this.historyLayout = historyLayout;
    this.searchInputLayout = searchInputLayout;
    this.searchMainLayout = searchMainLayout;
    this.searchResultRecycler = searchResultRecycler;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGoogleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGoogleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can give the root LayoutParams of the parent's
    // type. Attaching is done by hand below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_map_google_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapGoogleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing resource, so the
    // lines after the block run only when a view is missing, and only the first missing one is
    // reported. For example, if ly_history is absent, edit_search and iv_clear are found, the
    // third check breaks, and the message ends in :id/ly_history.
    missingId: {
      id = R.id.edit_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.ly_history;
      RoundLinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ly_search_input;
      LinearLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.ly_search_main;
      RelativeLayout searchMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMainLayout == null) {
        break missingId;
      }

      id = R.id.ly_search_result;
      RoundFrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view_history;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.recycle_view_search_result;
      RecyclerView searchResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView cancelSearchText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchText == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView clearHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityMapGoogleSearchBinding((LinearLayout) rootView, searchEdit, clearIcon,
          historyLayout, searchInputLayout, searchMainLayout, searchResultLayout, historyRecycler,
          searchResultRecycler, cancelSearchText, clearHistoryText);
    }
    // getResourceName turns the int id into its package:type/entry name, which can be matched
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
