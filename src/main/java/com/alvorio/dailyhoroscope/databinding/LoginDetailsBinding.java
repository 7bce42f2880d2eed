/*
 * Holds the place input and the place-search spinner of the login screen, found by id through
 * BindingViews.requireView or passed to the constructor.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import com.alvorio.horoscope.hindi.R;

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

  /** The place search spinner and the place input of the login screen. */
  public static LoginDetailsBinding bind(View rootView) {
    // The placeProgress id fills progressView, so that field is the place spinner rather than a
    // general loading view.
    return new LoginDetailsBinding(BindingViews.requireView(rootView, R.id.placeProgress),
        BindingViews.requireView(rootView, R.id.txtPlace));
  }
}
