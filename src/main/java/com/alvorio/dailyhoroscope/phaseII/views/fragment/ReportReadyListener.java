/*
 * BaseHiltReportFragment casts its Hilt component to this and calls onReportsReady() once.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment;

public interface ReportReadyListener {
    void onReportsReady();
}
