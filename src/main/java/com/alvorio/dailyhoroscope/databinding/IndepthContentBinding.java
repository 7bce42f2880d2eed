package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.alvorio.dailyhoroscope.view.helper.CustomWebView;

/**
 * Views of the in-depth horoscope tab (indepth_content), looked up by the fragment itself.
 */
public final class IndepthContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivNoInternet;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final CustomWebView webView;

  public IndepthContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivNoInternet,
      @NonNull ProgressBar progressWeb,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.progressWeb = progressWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
