/*
 * Holds a progress bar, a CustomTabLayout and a CustomViewPager. bind looks them up by id under a
 * ConstraintLayout root.
 */
package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.dailyhoroscope.view.helper.CustomTabLayout;
import com.alvorio.dailyhoroscope.view.helper.CustomViewPager;

public final class ProgressTabPagerBinding {
  public final ProgressBar progressBar;

  public final CustomTabLayout tabLayout;

  public final CustomViewPager viewPager;

  /**
   * rootView is accepted but not stored.
   */
  public ProgressTabPagerBinding(ConstraintLayout rootView, ProgressBar progressBar,
      CustomTabLayout tabLayout, CustomViewPager viewPager) {
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /** Binds fragment_parent_report, whose root is the ConstraintLayout. */
  public static ProgressTabPagerBinding bind(android.view.View rootView) {
    // findViewById returns null for an absent id, so a missing view yields a null field rather
    // than an error. A root that is not a ConstraintLayout throws ClassCastException.
    return new ProgressTabPagerBinding((ConstraintLayout) rootView,
        rootView.findViewById(com.alvorio.horoscope.hindi.R.id.progress_bar),
        rootView.findViewById(com.alvorio.horoscope.hindi.R.id.tab_layout),
        rootView.findViewById(com.alvorio.horoscope.hindi.R.id.view_pager));
  }
}
