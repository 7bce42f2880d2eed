/*
 * Shows the transit reports tab as a list. setupViews shows the loading view, sends button clicks
 * to the fragment, builds the ReportAdapter and installs TransitRefreshListener. loadReports
 * watches the child view model's comboResult and fills the adapter on success, and only then
 * starts fetchTransitReports. The companion keeps a weak handle to the attached instance, so
 * callers can reuse it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ReportAdapter

class TransitReportFragment : HiltChartFragment() {

    companion object {
        /** The attached tab, held weakly; a new one is made when none is attached. */
        private var instanceRef: java.lang.ref.WeakReference<TransitReportFragment>? = null

        /**
         * This returns the live attached instance when there is one. If the reference was never
         * set or has been collected, it makes a new fragment and remembers that one.
         */
        @JvmStatic
        fun getInstance(): TransitReportFragment =
            instanceRef?.get() ?: TransitReportFragment().also { instanceRef = java.lang.ref.WeakReference(it) }
    }

    /**
     * Holds the last successful list; it stays null until a SuccessResult arrives.
     */
    var reports: List<ReportResponse?>? = null

    lateinit var adapter: ReportAdapter

    private val tabName: String = "transitReportsTab"
    private val viewModel: ReportChildViewModel by viewModels()

    override val screenName: String get() = tabName

    override val reportViewModel: ReportChildViewModel get() = viewModel

    override fun setupViews() {
        reportListBinding?.apply {
            loadingView.isVisible = true
            actionButton.setOnClickListener(this@TransitReportFragment)
            bannerBinding?.bannerButton?.setOnClickListener(this@TransitReportFragment)

            adapter = ReportAdapter(requireContext(), "tab_transit", reportViewModel)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified name is needed because inside recyclerView.apply a bare adapter
                // would mean the RecyclerView's own property.
                adapter = this@TransitReportFragment.adapter
            }
        }
        observeReports()

        reportListBinding?.swipeRefreshLayout?.setOnRefreshListener(TransitRefreshListener(this@TransitReportFragment))
    }

    override fun loadReports() {
        // The observer is registered before the fetch starts. viewLifecycleOwner requires the view
        // to exist when this is called.
        reportViewModel.comboResult.observe(viewLifecycleOwner) { result ->

            if (result is ReportResult.SuccessResult) {
                reportListBinding!!.loadingView.isVisible = false
                val data = result.reports
                // The adapter gets its own ArrayList copy, separate from the list stored in
                // reports.
                adapter.reports = ArrayList(data)
                adapter.notifyDataSetChanged()
                this.reports = data
            }
        }

        reportViewModel.fetchTransitReports()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach replaces the reference, so getInstance returns the most recently attached
        // fragment.
        instanceRef = java.lang.ref.WeakReference(this)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
