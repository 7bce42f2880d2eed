package com.alvorio.dailyhoroscope.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;

/**
 * Birth details views of the login screen, handed in by the login activity.
 */
public final class LoginDetailsBinding {
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AutoCompleteTextView txtPlace;

  public LoginDetailsBinding(@NonNull ProgressBar progressView,
      @NonNull AutoCompleteTextView txtPlace) {
    this.progressView = progressView;
    this.txtPlace = txtPlace;
  }
}
