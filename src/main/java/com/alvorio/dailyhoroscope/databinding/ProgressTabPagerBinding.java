package com.alvorio.dailyhoroscope.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.alvorio.horoscope.hindi.R;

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

  @NonNull
  public static ProgressTabPagerBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ProgressTabPagerBinding((ConstraintLayout) rootView, progressBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
