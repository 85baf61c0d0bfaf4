/*
 * Binds a layout rooted in a RoundRelativeLayout that holds a close ImageView, a top divider, a
 * content LinearLayout, a RecyclerView at recycle_view_error and a text view. bind finds each
 * child by id and stops at the first absent one, throwing an exception that names it. Otherwise it
 * passes all five views, together with the cast root, to the constructor. There is no inflate
 * method, so the view tree always comes from the caller.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogCheckErrorBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineHorTop;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Only the RecyclerView reference is stored here. Any adapter or layout manager must be attached
   * by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recycleViewError;

  @NonNull
  public final TextView tvContent;

  public DialogCheckErrorBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull View lineHorTop, @NonNull LinearLayout lyContent,
      @NonNull RecyclerView recycleViewError, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineHorTop = lineHorTop;
    this.lyContent = lyContent;
    this.recycleViewError = recycleViewError;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_hor_top;
      View lineHorTop = ViewBindings.findChildViewById(rootView, id);
      if (lineHorTop == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.recycle_view_error;
      // The assignment to a RecyclerView variable inserts a cast. A view of another type under
      // recycle_view_error therefore fails with ClassCastException rather than with the
      // missing-view exception.
      RecyclerView recycleViewError = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewError == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RoundRelativeLayout.
      return new DialogCheckErrorBinding((RoundRelativeLayout) rootView, ivClose, lineHorTop,
          lyContent, recycleViewError, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
