package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alvorio.horoscope.hindi.R;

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

  @NonNull
  public static CoordinatorProgressBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new CoordinatorProgressBinding((CoordinatorLayout) rootView, coordinatorLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
