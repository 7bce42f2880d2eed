package com.alvorio.dailyhoroscope.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

/**
 * Birth details views of the login screen, handed in by the login activity.
 */
public final class LoginDetailsBinding {
  public final ProgressBar progressView;

  public final AutoCompleteTextView txtPlace;

  public LoginDetailsBinding(ProgressBar progressView,
      AutoCompleteTextView txtPlace) {
    this.progressView = progressView;
    this.txtPlace = txtPlace;
  }
}
