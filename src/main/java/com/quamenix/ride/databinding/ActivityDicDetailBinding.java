/*
 * Gives typed access to the views of the activity_dic_detail layout: the shared header and three
 * text views. Either inflate builds a fresh view tree and passes its root to bind, or bind is
 * called on an existing tree. Both paths end in the same ordered lookup, and fail with the same
 * exception when a view is absent.
 */
package com.quamenix.ride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quamenix.ride.R;

public final class ActivityDicDetailBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutCommonHeadBinding commonHead;

  public final TextView tvProblem;

  public final TextView tvProblemPhenomenon;

  public final TextView tvSolution;

  /**
   * Stores the references exactly as given, with no null checks; only the bind path guarantees
   * that every one was found.
   */
  public ActivityDicDetailBinding(LinearLayout rootView,
      LayoutCommonHeadBinding commonHead, TextView tvProblem,
      TextView tvProblemPhenomenon, TextView tvSolution) {
    this.rootView = rootView;
    this.commonHead = commonHead;
    this.tvProblem = tvProblem;
    this.tvProblemPhenomenon = tvProblemPhenomenon;
    this.tvSolution = tvSolution;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDicDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters,
   * and it is then added by hand when asked. Passing attachToParent true with a null parent fails
   * at addView.
   */
  public static ActivityDicDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDicDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this block, skips the return and reaches the throw below while id still holds
    // the id that failed. For example, if only tv_problem is absent, id equals R.id.tv_problem.
    missingId: {
      id = R.id.common_head;
      View commonHead = ViewBindings.findChildViewById(rootView, id);
      if (commonHead == null) {
        break missingId;
      }
      // The header child is wrapped in its own binding before the text views are looked up, so
      // anything that call throws comes before those checks.
      LayoutCommonHeadBinding binding_commonHead = LayoutCommonHeadBinding.bind(commonHead);

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_phenomenon;
      TextView tvProblemPhenomenon = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemPhenomenon == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityDicDetailBinding((LinearLayout) rootView, binding_commonHead, tvProblem,
          tvProblemPhenomenon, tvSolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
