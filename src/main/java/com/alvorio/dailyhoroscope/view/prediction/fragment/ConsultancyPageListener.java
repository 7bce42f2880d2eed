/*
 * Reacts to page selection by updating the host fragment's chrome and the shared currentTab, then
 * notifying the adapter.
 */
package com.alvorio.dailyhoroscope.view.prediction.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alvorio.dailyhoroscope.phaseII.views.activity.LauncherActivity;
import com.alvorio.module.findastro.FindAstroFragment;
import com.alvorio.module.findastro.RegisterFragment;

public final class ConsultancyPageListener implements ViewPager.OnPageChangeListener {
  public final ConsultancyFragment host;

  public ConsultancyPageListener(ConsultancyFragment consultancyFragment) {
    this.host = consultancyFragment;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
  }

  /**
   * Page 0 shows the bottom navigation and bottom button and restores the app bar; the filter
   * button appears only while the host is visible. Any other page hides and disables those
   * controls and collapses the app bar.
   */
  @Override
  public final void onPageSelected(int position) {
    if (position == 0) {
      if (ConsultancyFragment.menuVisible) {
        this.host.filterFab.show();
      }
      this.host.bottomNav.setVisibility(View.VISIBLE);
      this.host.bottomFab.show();
      this.host.bottomFab.setEnabled(true);
      this.host.appBar.setExpanded(LauncherActivity.holder.get().appBarExpanded);
    } else {
      final int previousTab = ConsultancyFragment.currentTab;
      // deepLinkUrl is cleared while trackWebScreenView runs and put back afterwards under the
      // FindAstroFragment class lock, so the tracking call sees an empty value and the stored link
      // is kept.
      final String savedUrl = FindAstroFragment.deepLinkUrl;
      synchronized (FindAstroFragment.class) {
        FindAstroFragment.deepLinkUrl = "";
        try {
          new RegisterFragment();
          RegisterFragment.trackWebScreenView();
        } catch (final Exception e) {
          e.printStackTrace();
        }
        final String currentUrl = FindAstroFragment.deepLinkUrl;
        FindAstroFragment.deepLinkUrl = savedUrl;
      }
      this.host.filterFab.hide();
      this.host.bottomNav.setVisibility(View.GONE);
      this.host.bottomFab.setEnabled(false);
      this.host.bottomFab.hide();
      this.host.appBar.setExpanded(false);
    }
    // Written directly, not through setCurrentTab, then reported to the adapter only while
    // visible.
    ConsultancyFragment.currentTab = position;
    if (ConsultancyFragment.menuVisible) {
      final int currentItem = this.host.viewPager.getCurrentItem();
      this.host.pagerAdapter.onPageDisplayed(currentItem);
    }
  }

  @Override
  public final void onPageScrolled(int i, float v, int offsetPixels) {
  }
}
