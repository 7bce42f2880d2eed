/*
 * Holds the toolbar, two spinners, progress bar and button of the compatibility screen, together
 * with its ConstraintLayout root. Unlike the other bindings, it has a public constructor and does
 * no lookup: the caller passes in the views, and nothing checks them for null.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the compatibility profile screen (compatability_profile_selection), looked up
 * by the activity itself.
 */
public final class ActivityCompatibilityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button checkcompampatibilitybtn;

  public final Spinner languagespinner;

  public final ProgressBar progressBar;

  public final Spinner stylespinner;

  public final Toolbar toolbar;

  public ActivityCompatibilityBinding(ConstraintLayout rootView,
      Button checkcompampatibilitybtn,
      Spinner languagespinner,
      ProgressBar progressBar,
      Spinner stylespinner,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.checkcompampatibilitybtn = checkcompampatibilitybtn;
    this.languagespinner = languagespinner;
    this.progressBar = progressBar;
    this.stylespinner = stylespinner;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    // This narrows getRoot's return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }
}
