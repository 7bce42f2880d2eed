package com.alvorio.dailyhoroscope.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views of the login screen, handed in by the login activity.
 */
public final class LoginBinding {
  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AutoCompleteTextView txtPlace;

  public LoginBinding(@NonNull LinearLayout layoutName,
      @NonNull ConstraintLayout layoutProgress,
      @NonNull ProgressBar loadingView,
      @NonNull NestedScrollView nestedScroll,
      @NonNull NestedScrollView scrollView,
      @NonNull AutoCompleteTextView txtPlace) {
    this.layoutName = layoutName;
    this.layoutProgress = layoutProgress;
    this.loadingView = loadingView;
    this.nestedScroll = nestedScroll;
    this.scrollView = scrollView;
    this.txtPlace = txtPlace;
  }
}
