package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the LauncherActivity for the bottom navigation callbacks.
 */
public final class LauncherNavListener implements BottomNavigationView.b {
    public final LauncherActivity launcherActivity;

    public LauncherNavListener(LauncherActivity launcherActivity) {
        this.launcherActivity = launcherActivity;
    }
}
