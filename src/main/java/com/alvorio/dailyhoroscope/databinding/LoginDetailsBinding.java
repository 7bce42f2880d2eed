package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alvorio.horoscope.hindi.R;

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

  @NonNull
  public static LoginDetailsBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.txtPlace;
      AutoCompleteTextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }
      return new LoginDetailsBinding(progressView, txtPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
