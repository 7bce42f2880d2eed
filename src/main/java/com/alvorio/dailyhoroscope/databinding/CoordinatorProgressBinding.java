package com.alvorio.dailyhoroscope.databinding;

import com.alvorio.horoscope.hindi.R;

import android.view.View;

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

  /** Binds the coordinator root (coordinatorLayout) and its progress bar. */
  public static CoordinatorProgressBinding bind(View rootView) {
    CoordinatorLayout root = BindingViews.requireView(rootView, R.id.coordinatorLayout);
    return new CoordinatorProgressBinding(root, root, BindingViews.requireView(rootView, R.id.progressBar));
  }
}
