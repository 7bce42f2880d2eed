/*
 * Wraps the in-depth tab's root, its no-connection text, its progress bar and its CustomWebView,
 * all of them found by the caller. It exposes the root through ViewBinding and does no lookup or
 * null check here.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvorio.dailyhoroscope.view.helper.CustomWebView;

/**
 * Views of the in-depth horoscope tab (indepth_content), looked up by the fragment itself.
 */
public final class IndepthContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView ivNoInternet;

  public final ProgressBar progressWeb;

  public final CustomWebView webView;

  public IndepthContentBinding(ConstraintLayout rootView,
      AppCompatTextView ivNoInternet,
      ProgressBar progressWeb,
      CustomWebView webView) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.progressWeb = progressWeb;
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
