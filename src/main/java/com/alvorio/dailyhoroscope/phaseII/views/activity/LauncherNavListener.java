package com.alvorio.dailyhoroscope.phaseII.views.activity;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Holds the LauncherActivity for the bottom navigation callbacks.
 */
public final class LauncherNavListener implements NavigationBarView.OnItemSelectedListener {
    public final LauncherActivity launcherActivity;

    public LauncherNavListener(LauncherActivity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }

    /** A bottom tab is picked: the click is tracked and the pager shows the tab of the item's order. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        new BottomNavClickTracker(item, launcherActivity).invoke();
        launcherActivity.binding.viewPager.setCurrentItem(item.getOrder());
        return true;
    }
}
