/*
 * Groups a text view, a progress bar and a custom web view that the caller has already found.
 * Nothing is looked up or inflated here, and the fields are fixed once built.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.dailyhoroscope.view.helper.CustomWebViewWealth;

public final class WealthWebViewBinding {
  public final AppCompatTextView textView;

  public final ProgressBar progressBar;

  public final CustomWebViewWealth webView;

  public WealthWebViewBinding(ConstraintLayout rootView,
      AppCompatTextView textView, ProgressBar progressBar,
      CustomWebViewWealth webView) {
    this.textView = textView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

}
