package com.alvorio.dailyhoroscope.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views of the login screen, handed in by the login activity.
 */
public final class LoginBinding {
  public final LinearLayout layoutName;

  public final ConstraintLayout layoutProgress;

  public final ProgressBar loadingView;

  public final NestedScrollView nestedScroll;

  public final NestedScrollView scrollView;

  public final AutoCompleteTextView txtPlace;

  public LoginBinding(LinearLayout layoutName,
      ConstraintLayout layoutProgress,
      ProgressBar loadingView,
      NestedScrollView nestedScroll,
      NestedScrollView scrollView,
      AutoCompleteTextView txtPlace) {
    this.layoutName = layoutName;
    this.layoutProgress = layoutProgress;
    this.loadingView = loadingView;
    this.nestedScroll = nestedScroll;
    this.scrollView = scrollView;
    this.txtPlace = txtPlace;
  }
}
