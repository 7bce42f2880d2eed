package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holder exposing a coordinator layout and its progress bar.
 */
public final class CoordinatorProgressBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final ProgressBar progressBar;

  public CoordinatorProgressBinding(CoordinatorLayout coordinatorLayout,
      CoordinatorLayout coordinatorLayout1, ProgressBar progressBar) {
    // The second coordinator argument is the one stored; the first is ignored.
    this.coordinatorLayout = coordinatorLayout1;
    this.progressBar = progressBar;
  }

  /**
   * Binds in_app_billing, whose root is the coordinator layout itself.
   */
  public static CoordinatorProgressBinding bind(android.view.View rootView) {
    int id = com.alvorio.horoscope.hindi.R.id.progress_bar;
    ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new CoordinatorProgressBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView,
        progressBar);
  }
}
