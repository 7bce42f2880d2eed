/*
 * Wraps the career tab's root, its no-connection text, its progress bar and its
 * CustomWebViewCareer, all of them found by the caller. It exposes the root through ViewBinding
 * and does no lookup or null check of its own.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvorio.dailyhoroscope.view.helper.CustomWebViewCareer;

/**
 * Views of the career horoscope tab (career_content), looked up by the fragment itself.
 */
public final class CareerContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView noInternet;

  public final ProgressBar progress;

  public final CustomWebViewCareer webView;

  public CareerContentBinding(ConstraintLayout rootView,
      AppCompatTextView noInternet,
      ProgressBar progress,
      CustomWebViewCareer webView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.progress = progress;
    this.webView = webView;
  }

  /**
   * Returns ConstraintLayout instead of View, as a covariant override allows, so callers get the
   * layout type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
