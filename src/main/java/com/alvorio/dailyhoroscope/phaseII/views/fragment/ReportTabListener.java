/*
 * Stores the selected tab position and screen name in ParentReportFragment's static fields and
 * triggers screen tracking on each selection. Unselect and reselect are ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import com.google.android.material.tabs.TabLayout;

public final class ReportTabListener implements TabLayout.OnTabSelectedListener {
    public final ParentReportFragment fragment;

    public ReportTabListener(ParentReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab gVar) {
        ParentReportFragment.Companion.getClass();
        int i2 = gVar.getPosition();
        ParentReportFragment.selectedTab = i2;
        // Only positions 1 and 2 set a screen name. Position 0, or any other, keeps the previous
        // screenName, although selectedTab is always updated.
        if (i2 != 1) {
            if (i2 == 2) {
                ParentReportFragment.screenName = "scr_combo_reports_tab";
            }
        } else {
            ParentReportFragment.screenName = "scr_transit_reports_tab";
        }
        this.fragment.trackTabScreen();
    }
}
