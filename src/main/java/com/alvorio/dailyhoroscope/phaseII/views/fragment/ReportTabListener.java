package com.alvorio.dailyhoroscope.phaseII.views.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Tracks tab selection: the index is stored statically and the screen name is updated.
 */
public final class ReportTabListener implements TabLayout.d {
    public final ParentReportFragment fragment;

    public ReportTabListener(ParentReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(TabLayout.g gVar) {
        ParentReportFragment.Companion.getClass();
        int i2 = gVar.d;
        // Only tabs 1 and 2 set a screen name; on tab 0 the previous name stays as it was.
        ParentReportFragment.selectedTab = i2;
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
