/*
 * Holds a screen's CoordinatorLayout and ProgressBar. bind looks both up by id under a root view.
 */
package com.alvorio.dailyhoroscope.databinding;

import com.alvorio.horoscope.hindi.R;

import android.view.View;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorProgressBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final ProgressBar progressBar;

  /**
   * The first parameter is not stored; only coordinatorLayout1 is kept.
   */
  public CoordinatorProgressBinding(CoordinatorLayout coordinatorLayout,
      CoordinatorLayout coordinatorLayout1, ProgressBar progressBar) {
    this.coordinatorLayout = coordinatorLayout1;
    this.progressBar = progressBar;
  }

  /** Binds a screen's coordinator (coordinator_layout) and progress bar (progress_bar) under rootView. */
  public static CoordinatorProgressBinding bind(View rootView) {
    CoordinatorLayout coordinator = BindingViews.requireView(rootView, R.id.coordinator_layout);
    // The same coordinator is passed for both parameters.
    return new CoordinatorProgressBinding(coordinator, coordinator,
        BindingViews.requireView(rootView, R.id.progress_bar));
  }
}
