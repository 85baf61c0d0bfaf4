/*
 * Holds typed references to the views of the activity_map_search layout: a LinearLayout root with
 * the search field, clear icon, cancel and clear-history texts, a history list and a search-result
 * list, the latter wrapped in a SmartRefreshLayout, plus their containers. Both inflate overloads
 * create the view tree and pass its root to bind. bind resolves each required view by id and feeds
 * them to the constructor, and it can also be used on an already inflated tree. Every field is
 * final, fixing the binding to a single view tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMapSearchBinding implements ViewBinding {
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
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchResultRecycler;

  @NonNull
  public final RoundFrameLayout searchResultLayout;

  /**
   * Parameter order matches bind's lookup order, sorted by id name, not the field order. The two
   * RecyclerViews and the two TextViews share types, so a swap would compile yet bind each field
   * to the wrong view.
   */
  public ActivityMapSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull ImageView clearIcon, @NonNull RoundLinearLayout historyLayout,
      @NonNull LinearLayout searchInputLayout, @NonNull RelativeLayout searchMainLayout,
      @NonNull RoundFrameLayout searchResultLayout, @NonNull RecyclerView historyRecycler,
      @NonNull RecyclerView searchResultRecycler, @NonNull SmartRefreshLayout refreshLayout,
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
    this.refreshLayout = refreshLayout;
    this.searchResultRecycler = searchResultRecycler;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is built without parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build LayoutParams of the right type for the root. Attaching is
    // done explicitly below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id holding the failing resource, so the code after this
    // block is reached only for a missing view, and lookups stop at the first one. For example, if
    // refresh_layout_search is absent, the first eight views are found, the ninth check breaks,
    // and the message ends in :id/refresh_layout_search.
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

      id = R.id.refresh_layout_search;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The layout root has to be a LinearLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ActivityMapSearchBinding((LinearLayout) rootView, searchEdit, clearIcon,
          historyLayout, searchInputLayout, searchMainLayout, searchResultLayout, historyRecycler,
          searchResultRecycler, refreshLayout, cancelSearchText, clearHistoryText);
    }
    // The numeric id is turned into its package:type/entry name so the message points to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
