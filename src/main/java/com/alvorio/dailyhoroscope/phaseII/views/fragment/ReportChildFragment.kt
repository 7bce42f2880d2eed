/*
 * Shows a tab listing premium reports, built on HiltListFragment's bindings and callbacks.
 * setupViews creates the adapter, wires clicks, calls observeReports and hooks pull-to-refresh to
 * loadReports. loadReports observes reportResult and asks the view model for premium reports, but
 * fills the list only on a ReportResultSuccess2 result. getInstance hands back the attached tab
 * through a weak reference.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import com.alvorio.dailyhoroscope.phaseII.model.ReportResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ReportAdapter

class ReportChildFragment : HiltListFragment() {

    /**
     * Holds the last successful report list and is replaced on each success.
     */
    private var reportItems: List<ReportResponse> = emptyList()
    /**
     * Created in setupViews, and loadReports dereferences it with !!, so setupViews must run
     * before a success result arrives.
     */
    private var adapter: ReportAdapter? = null
    private val viewModel by viewModels<ReportChildViewModel>()

    companion object {
        /** The attached tab, held weakly; a new one is made when none is attached. */
        private var instanceRef: java.lang.ref.WeakReference<ReportChildFragment>? = null

        @JvmStatic
        fun getInstance(): ReportChildFragment =
            instanceRef?.get() ?: ReportChildFragment().also { instanceRef = java.lang.ref.WeakReference(it) }
    }

    private val tabName = "premiumReportsTab"

    override fun loadReports() {
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.reportResult.observe(viewLifecycleOwner) {
            when (it) {
                is ReportResult.ReportResultSuccess2 -> {
                    reportListBinding!!.loadingView.visibility = View.GONE
                    val reports = it.reportResponse
                    // The adapter gets its own copy of the list and then redraws in full.
                    adapter!!.reports = ArrayList(reports)
                    adapter!!.notifyDataSetChanged()
                    reportItems = reports
                }

                else -> {}
            }
        }
        // Runs after the observer is registered, so the result of this request is delivered to it.
        viewModel.getPremiumReports()
    }

    override val screenName: String get() = tabName

    override val reportViewModel: ReportChildViewModel get() = viewModel

    override fun setupViews() {
        // With no binding nothing is set up and the adapter stays null.
        reportListBinding?.let { binding ->
            binding.loadingView.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener(this)
            bannerBinding?.bannerButton?.setOnClickListener(this)
            adapter = ReportAdapter(requireContext(), "tab_premium_report", viewModel)
            val manager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
        }
        observeReports()
        reportListBinding?.swipeRefreshLayout?.setOnRefreshListener {
            loadReports()
        }
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
        // Each attach points the weak reference at this fragment, so getInstance returns the most
        // recently attached tab.
        instanceRef = java.lang.ref.WeakReference(this)
    }

    override fun onDetach() {

        super.onDetach()
    }
}
