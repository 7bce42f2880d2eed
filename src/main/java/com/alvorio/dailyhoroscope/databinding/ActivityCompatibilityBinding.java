package com.alvorio.dailyhoroscope.databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the compatibility profile screen (compatability_profile_selection), looked up
 * by the activity itself.
 */
public final class ActivityCompatibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkcompampatibilitybtn;

  @NonNull
  public final Spinner languagespinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner stylespinner;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCompatibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkcompampatibilitybtn,
      @NonNull Spinner languagespinner,
      @NonNull ProgressBar progressBar,
      @NonNull Spinner stylespinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkcompampatibilitybtn = checkcompampatibilitybtn;
    this.languagespinner = languagespinner;
    this.progressBar = progressBar;
    this.stylespinner = stylespinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
