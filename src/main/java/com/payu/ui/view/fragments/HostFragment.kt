/*
 * Builds the checkout payment options screen and keeps its views in public fields that observer
 * objects later write to. onCreateView looks up every view first, then fetches the activity-scoped
 * ActivityViewModel and observes its LiveData streams against the view lifecycle, passing this
 * fragment with kind 0 to each observer. Tapping View All opens a bottom sheet holding the
 * complete list of payment modes from the current state.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.LayoutIds
import com.payu.ui.ViewIds
import com.payu.ui.viewmodel.ActivityViewModel

class HostFragment : Fragment(), View.OnClickListener {

    var quickOptionsLayout: LinearLayout? = null
    var otherOptionsLayout: LinearLayout? = null
    @JvmField var unlockLayout: RelativeLayout? = null
    var quickOptionsList: RecyclerView? = null
    @JvmField var otherOptionsList: RecyclerView? = null
    @JvmField var checkoutOptionsLayout: RelativeLayout? = null
    var viewAllView: TextView? = null
    var viewModel: ActivityViewModel? = null
    @JvmField var siSummaryTitleView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.checkout_payment_options, container, false)
        val scrollView: NestedScrollView? = view.findViewById(ViewIds.svCheckoutOptions)
        quickOptionsLayout = view.findViewById(ViewIds.ll_quick_options)
        otherOptionsLayout = view.findViewById(ViewIds.ll_other_options)
        unlockLayout = view.findViewById(ViewIds.rlUnlockSavedOptions)
        quickOptionsList = view.findViewById(ViewIds.rv_quick_options)
        // Quick options scroll horizontally, while other options use the default vertical layout.
        quickOptionsList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        otherOptionsList = view.findViewById(ViewIds.rv_other_options)
        otherOptionsList?.layoutManager = LinearLayoutManager(context)
        checkoutOptionsLayout = view.findViewById(ViewIds.rlCheckoutOptions)

        viewAllView = view.findViewById(ViewIds.tvViewAll)
        viewAllView?.setOnClickListener(this)
        // The checkout options block starts hidden, and nothing in this class makes it visible
        // again.
        checkoutOptionsLayout?.visibility = View.GONE

        siSummaryTitleView = view.findViewById(ViewIds.tv_si_summary_title)

        // Scoped to the activity, so fragments of the same activity share one ActivityViewModel.
        // With no attached activity the fragment throws instead of continuing without one.
        viewModel = activity?.let {
            ViewModelProvider(it).get(ActivityViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and do
        // not pile up when the view is recreated. Kind 0 selects the HostFragment branch of
        // PaymentOptionsObserver.
        viewModel?.paymentOptionsState?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 0))

        viewModel?.upiList?.observe(viewLifecycleOwner, UpiListObserver(this, 0))

        viewModel?.description?.observe(viewLifecycleOwner, DescriptionObserver(this, 0))

        viewModel?.message?.observe(viewLifecycleOwner, MessageObserver(this, 0))
        return view
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.tvViewAll -> {
                // requireActivity is only reached after the null check, so it cannot throw here,
                // and the call runs only for a live activity.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    com.moengage.core.internal.storage.database.contract.a.j(
                        requireActivity().applicationContext,
                        "View All",
                        "Quick Options",
                        false
                    )
                }

                // This is the whole list, not the three shown inline, and it may be null if no
                // state has arrived yet.
                val paymentModes = viewModel?.paymentOptionsState?.value?.paymentModes

                val fragment = BottomSheetFragment()
                fragment.arguments = Bundle().apply {
                    putParcelableArrayList("PayUSavedCards", paymentModes)
                    putBoolean("should_hide_add_card", true)
                    putString("initiated_from", "viewAll")
                }
                viewModel?.openFragment(fragment, null)
            }
        }
    }
}
