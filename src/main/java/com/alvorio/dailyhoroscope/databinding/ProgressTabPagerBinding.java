package com.alvorio.dailyhoroscope.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvorio.dailyhoroscope.view.helper.CustomTabLayout;
import com.alvorio.dailyhoroscope.view.helper.CustomViewPager;

/**
 * View holder for a progress bar over a tab layout and view pager; the root is not kept.
 */
public final class ProgressTabPagerBinding {
  public final ProgressBar progressBar;

  public final CustomTabLayout tabLayout;

  public final CustomViewPager viewPager;

  public ProgressTabPagerBinding(ConstraintLayout rootView, ProgressBar progressBar,
      CustomTabLayout tabLayout, CustomViewPager viewPager) {
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Binds fragment_parent_report; the id is recorded before each lookup, so a missing view is
   * reported by its name.
   */
  public static ProgressTabPagerBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = com.alvorio.horoscope.hindi.R.id.progress_bar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.tab_layout;
      CustomTabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.alvorio.horoscope.hindi.R.id.view_pager;
      CustomViewPager viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ProgressTabPagerBinding((ConstraintLayout) rootView, progressBar, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
