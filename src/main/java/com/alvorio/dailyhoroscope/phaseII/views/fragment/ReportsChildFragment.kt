/*
 * Shows combo reports in a list. setupViews shows the loading view, wires the click and swipe
 * listeners, builds the adapter and binds it to the list. loadReports then listens to the child
 * view model's results and requests combo reports, filling the adapter on success. The companion
 * keeps a weak reference to the latest attached instance so that getInstance can reuse it.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvorio.dailyhoroscope.phaseII.di.repository.ReportResult
import com.alvorio.dailyhoroscope.phaseII.model.ComboResponse
import com.alvorio.dailyhoroscope.phaseII.viewmodel.ReportChildViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.ComboAdapter

class ReportsChildFragment :HiltContentFragment() {
    private val tabName = "comboReportsTab"
    private var comboResponses = listOf<ComboResponse>()
    /**
     * Assigned in setupViews; a success result that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ComboAdapter

    companion object {
        /** The attached tab, held weakly; a new one is made when none is attached. */
        private var instanceRef: java.lang.ref.WeakReference<ReportsChildFragment>? = null

        /**
         * Returns the referenced instance while it is still reachable; once it has been collected,
         * creates a new fragment and references that one.
         */
        @JvmStatic
        fun getInstance(): ReportsChildFragment =
            instanceRef?.get() ?: ReportsChildFragment().also { instanceRef = java.lang.ref.WeakReference(it) }
    }

    override val reportViewModel: ReportChildViewModel by viewModels()

    override val screenName: String get() = tabName

    override fun setupViews() {
       reportListBinding?.let {
           it.loadingView.visibility=View.VISIBLE
           it.actionButton.setOnClickListener(this)
           bannerBinding?.bannerView?.setOnClickListener(this)
           adapter= ComboAdapter(requireContext(),reportViewModel)
           it.recyclerView.apply {
               layoutManager =  LinearLayoutManager(requireContext())
               // Qualified because inside apply a bare adapter means the RecyclerView's own
               // property.
               adapter=this@ReportsChildFragment.adapter
           }
       }
        observeReports()

        reportListBinding?.swipeRefreshLayout?.setOnRefreshListener(ComboRefreshListener(this))
    }

    override fun loadReports() {
        reportViewModel.childResult.observe(viewLifecycleOwner) {
            when (it) {
                is ReportResult.ReportResultSuccess -> {
                    reportListBinding!!.loadingView.visibility = View.GONE
                    // Appends, so each success adds its data after the items already shown.
                    adapter.items.addAll(it.data)
                    adapter.notifyDataSetChanged()
                    comboResponses = it.data
                }
                else -> {}
            }
        }
        reportViewModel.loadComboReports()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        instanceRef = java.lang.ref.WeakReference(this)
    }
    override fun onDetach() {
        super.onDetach()
    }
}
