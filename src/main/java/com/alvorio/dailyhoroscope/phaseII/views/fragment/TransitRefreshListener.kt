/*
 * Handles pull-to-refresh on the transit tab, using the same pattern as the combo listener. When
 * transit data is stored, the spinner is simply stopped. Otherwise the fragment-scoped
 * ReportViewModel gets a ResourceObserver on its results, and then fetchReports is called.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportViewModel
import com.alvorio.dailyhoroscope.phaseII.views.activity.ResourceObserver

class TransitRefreshListener(private val fragment: TransitReportFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // With stored transit data only the refresh indicator is stopped; otherwise the reports are fetched again
        if (SharedPreferenceMethods.getFromSharedPreference(
                fragment.context,
                "transitJsonData"
            ) != ""
        ) {
            // The binding is forced non-null here, so this path assumes the fragment's view is
            // still alive.
            fragment.reportListBinding!!.apply {
                emptyView.visibility = View.GONE
                swipeRefreshLayout.isRefreshing = false
            }
        } else {
            // The viewModels delegate asks the fragment's ViewModelStore, so repeated refreshes
            // reuse one ReportViewModel instance.
            val viewModel: ReportViewModel by fragment.viewModels()
            viewModel.resultLiveData.observe(
                fragment.viewLifecycleOwner,
                ResourceObserver(fragment, 1)
            )
            viewModel.fetchReports()
        }
    }
}
