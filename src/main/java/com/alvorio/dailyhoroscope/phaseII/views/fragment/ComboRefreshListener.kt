/*
 * Handles pull-to-refresh on the combo reports list of ReportsChildFragment. If combo data is
 * already stored, it only clears the empty view and spinner. Otherwise it hooks a
 * LoadStateObserver to ReportViewModel's results and starts a new fetch.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel

class ComboRefreshListener(private val fragment: ReportsChildFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // With stored combo data only the refresh indicator is stopped; otherwise the reports are fetched again
        if (SharedPreferenceMethods.getFromSharedPreference(
                fragment.context,
                "comboJsonData"
            ) != ""
        ) {
            // The !! throws if the fragment's binding is null, so a refresh must only arrive while
            // its view exists.
            fragment.reportListBinding!!.apply {
                emptyView.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            }
        } else {
            val viewModel: ReportViewModel by fragment.viewModels()
            // Binding to viewLifecycleOwner drops this observer once the fragment's view is
            // destroyed.
            viewModel.resultLiveData.observe(
                fragment.viewLifecycleOwner,
                LoadStateObserver(
                    fragment
                )
            )
            viewModel.fetchReports()
        }
    }
}
