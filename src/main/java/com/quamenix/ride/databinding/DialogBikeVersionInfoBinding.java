/*
 * Binds the views of a layout rooted in a RoundRelativeLayout: a line_hor view plus the tv_cancel,
 * tv_update_date and tv_version text views. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. bind looks up each child by id and throws if any
 * one is missing.
 */
package com.quamenix.ride.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;
import com.flyco.roundview.RoundRelativeLayout;

public final class DialogBikeVersionInfoBinding implements ViewBinding {
  @NonNull
  public final RoundRelativeLayout rootView;

  @NonNull
  public final View lineHor;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvVersion;

  public DialogBikeVersionInfoBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull View lineHor, @NonNull TextView tvCancel, @NonNull TextView tvUpdateDate,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.lineHor = lineHor;
    this.tvCancel = tvCancel;
    this.tvUpdateDate = tvUpdateDate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBikeVersionInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      // lineHor is held as a plain View, so bind only checks that it is present, not which
      // subclass it is.
      id = R.id.line_hor;
      View lineHor = ViewBindings.findChildViewById(rootView, id);
      if (lineHor == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root must be a
      // RoundRelativeLayout or the cast throws.
      return new DialogBikeVersionInfoBinding((RoundRelativeLayout) rootView, lineHor, tvCancel,
          tvUpdateDate, tvVersion);
    }
    // id still holds the lookup that failed. For example, if only tv_update_date is absent, its
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
