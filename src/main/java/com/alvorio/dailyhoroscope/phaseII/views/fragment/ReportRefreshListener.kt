/*
 * Handles a swipe-to-refresh on the reports list. When the stored reportsJsonData preference is
 * non-empty, it hides the progress layout and stops the spinner. Otherwise it gets the
 * ReportViewModel scoped to the fragment, attaches a LoadStateObserver to its reportStatus for the
 * view's lifecycle, and asks it to load reports.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel

class ReportRefreshListener(private val fragment: ReportsChildFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Cached reports present: only stop the refresh indicator
        if(SharedPreferenceMethods.getFromSharedPreference(fragment.context,
                "reportsJsonData") != "") {
            fragment.reportListBinding!!.progressLayout.visibility = View.GONE
            fragment.reportListBinding!!.swipeRefreshLayout.isRefreshing = false
        } else {
            val reportViewModel by fragment.viewModels<ReportViewModel>()
            reportViewModel.reportStatus.observe(fragment.viewLifecycleOwner, LoadStateObserver(fragment))
            reportViewModel.loadReports()
        }
    }
}
