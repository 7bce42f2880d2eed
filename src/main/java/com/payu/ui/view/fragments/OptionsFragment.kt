/*
 * Shows a searchable list of payment options taken from the fragment's arguments, and opens a
 * wallet screen for the VPA option when the add-new header is tapped. onCreate copies the
 * arguments into fields. onCreateView then uses those fields to build a fragment-scoped
 * NetBankingViewModel, looks up the views and registers listeners and LiveData observers that take
 * this fragment as their target. From then on the view model drives the screen through those
 * observers. The click handlers and showNoResults change the fragment's own views directly, and
 * recordPaymentEvent runs only while the host activity is attached and not finishing.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PayUOfferDetails
import com.payu.base.models.PaymentFlowState
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.R
import com.payu.ui.model.adapters.OptionsAdapter
import com.payu.ui.model.adapters.OptionsListAdapter
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.view.activities.AddCardObserver
import com.payu.ui.view.activities.PaymentTypeObserver
import com.payu.ui.view.activities.SearchErrorObserver
import com.payu.ui.view.activities.SiSummaryObserver
import com.payu.ui.view.activities.SummaryObserver
import com.payu.ui.view.activities.TitleObserver
import com.payu.ui.viewmodel.BankAccountViewModelFactory
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.NetBankingViewModel

/**
 * [androidx.fragment.app.Fragment] subclass
 */
class OptionsFragment : Fragment(), OptionsAdapter.BankSelectionListener, View.OnClickListener,
    QuickOptionsAdapter.QuickOptionListener {
    /**
     * Filled from the "allBanksList" argument. It is passed to the view model only when there are
     * no offers, and onClick scans it for a VPA entry, so a null here makes a header tap throw.
     */
    var allBanks: ArrayList<PaymentOption>? = null
    /**
     * When this list is non-empty it is the only entry put in the view model's parameter map.
     */
    var offersList: ArrayList<PayUOfferDetails>? = null
    /**
     * Read by the parameter map and also used as the gate in recordPaymentEvent: no event is
     * recorded while this is null.
     */
    @JvmField var paymentType: PaymentType? = null
    var paymentState: PaymentState? = null
    @JvmField var allBanksRecycler: RecyclerView? = null
    @JvmField var bankAdapter: OptionsAdapter? = null
    var quickOptionsAdapter: QuickOptionsAdapter? = null
    var sharedViewModel: ActivityViewModel? = null
    var allBanksLabel: TextView? = null
    var searchErrorLayout: LinearLayout? = null
    var searchErrorText: TextView? = null
    @JvmField var viewModel: NetBankingViewModel? = null
    @JvmField var searchView: SearchView? = null
    @JvmField var searchEditText: EditText? = null
    var searchButton: ImageView? = null
    @JvmField var searchCloseButton: ImageView? = null
    @JvmField var otherOptionsLayout: LinearLayout? = null
    @JvmField var addNewCardHeader: RelativeLayout? = null
    @JvmField var accessSavedOptionLabel: TextView? = null
    @JvmField var addIcon: ImageView? = null
    @JvmField var rightArrow: ImageView? = null
    @JvmField var accessSavedOptionDetails: TextView? = null
    var siSummaryTitle: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var searchViewLayout: RelativeLayout? = null
    /**
     * getDouble yields 0.0 when the "additionalCharge" key is absent, so this keeps its default in
     * that case.
     */
    @JvmField var additionalCharge: Double = 0.0
    /** The plain list adapter that replaces the bank adapter when the view model hands a new list. */
    @JvmField var listAdapter: OptionsListAdapter? = null
    /** The UPI entry rows; this screen's layout has none, so they stay null and the UPI observer skips them. */
    @JvmField var upiLayout: View? = null
    @JvmField var upiTitle: TextView? = null
    @JvmField var upiSubtitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getParcelableArrayList<PaymentOption>("savedBanksList")
            allBanks = it.getParcelableArrayList("allBanksList")
            offersList = it.getParcelableArrayList("offersList")
            // The safe cast leaves the field null if the key is missing or holds another type.
            paymentType = it.get("paymentType") as? PaymentType
            paymentState = it.get("paymentState") as? PaymentState
            additionalCharge = it.getDouble("additionalCharge")
        }
    }

    /**
     * Inflates the layout and initializes UI elements, view models, and click listeners.
     * This should be done when the fragment's view is being created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_net_banking, container, false)

        // Fails fast when the fragment is not attached, which also keeps the application lookup
        // below from meeting a null activity.
        val activityReference = activity ?: throw Exception("Invalid Activity")

        // Scoped to the activity, so every fragment of that activity gets the same instance;
        // onClick uses it to switch fragments.
        sharedViewModel = ViewModelProvider(activityReference)[ActivityViewModel::class.java]

        // Offers take precedence. For example, two offers give a map with only "offersList", while
        // no offers give "paymentType", "allBanksList" and, if set, "paymentState".
        val parameterMap = hashMapOf<String, Any?>()
        if (!offersList.isNullOrEmpty()) {
            parameterMap["offersList"] = offersList
        } else {
            paymentState?.let { parameterMap["paymentState"] = it }
            parameterMap["paymentType"] = paymentType
            parameterMap["allBanksList"] = allBanks
        }
        // The provider keeps one model per fragment owner, so the factory and this map are used
        // only when no model exists yet. A recreated view reuses the existing model.
        viewModel = ViewModelProvider(
            this, BankAccountViewModelFactory(
                activity?.application!!, parameterMap
            )
        )[NetBankingViewModel::class.java]
        adjustSearchButtonMargin()

        allBanksRecycler = view.findViewById(R.id.rvAllBanks)
        addNewCardHeader = view.findViewById(R.id.rlHeaderAddNewCard)
        searchViewLayout = view.findViewById(R.id.rlSearchView)
        val quickOptionsRecycler = view.findViewById<RecyclerView>(R.id.rv_quick_options)
        val quickOptionsHeaderView = view.findViewById<LinearLayout>(R.id.ll_quick_options)
        otherOptionsLayout = view.findViewById(R.id.llOtherOptions)
        val quickOptionsTitle = view.findViewById<TextView>(R.id.tvQuickOptions)
        allBanksLabel = view.findViewById(R.id.tvAllBanks)
        searchErrorLayout = view.findViewById(R.id.llSearchError)
        searchErrorText = view.findViewById(R.id.tvSearchErrorText)
        accessSavedOptionLabel = view.findViewById(R.id.tvAccessSavedOption)
        addIcon = view.findViewById(R.id.ivAddIcon)
        rightArrow = view.findViewById(R.id.ivRightArrow)
        accessSavedOptionDetails = view.findViewById(R.id.tvAccessSavedOptionDetails)
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(R.id.tv_si_summary_title_layout)
        // The recycler shows nothing until it has a layout manager, so it is set here, before any
        // adapter arrives through the observers.
        allBanksRecycler?.layoutManager = LinearLayoutManager(context)
        searchView = view.findViewById(R.id.searchView)
        // These ids belong to the SearchView's own inner views, so each lookup gives null if the
        // search view is missing from the layout.
        searchEditText = if (searchView != null) searchView!!.findViewById(R.id.search_src_text) else null
        searchButton = if (searchView != null) searchView!!.findViewById(R.id.search_button) else null
        searchCloseButton = if (searchView != null) searchView!!.findViewById(R.id.search_close_btn) else null
        searchCloseButton?.setOnClickListener(SearchClearClickListener(this))
        searchEditText?.onFocusChangeListener = SearchFocusListener(this)
        searchView?.setOnSearchClickListener(SearchClickListener(this))
        searchView?.setOnQueryTextListener(SearchViewListener(this))

        if (searchView != null) {
            // Resets the query text, and the false flag keeps the reset from counting as a submit.
            searchView!!.setQuery("", false)
        }

        viewModel?.loadData()
        // Moves focus from the search text to its container, but only when the text has focus and
        // the container is able to take it.
        if (searchEditText != null && searchEditText!!.hasFocus() && searchViewLayout != null && searchViewLayout!!.isFocusable) {
            searchViewLayout!!.requestFocus()
        }

        // All three views go to the single onClick below, which tells them apart by view id.
        otherOptionsLayout?.setOnClickListener(this)
        searchErrorLayout?.setOnClickListener(this)
        addNewCardHeader?.setOnClickListener(this)

        // Observers are bound to the fragment's view lifecycle and receive this fragment as their
        // target.
        viewModel?.enableState?.observe(viewLifecycleOwner, EnableStateObserver(this, 1))
        // Observing through viewLifecycleOwner removes each observer when the view is destroyed.
        // LiveData hands the latest value to an observer when it starts, so anything set by
        // loadData above still arrives.
        viewModel?.searchIconify?.observe(viewLifecycleOwner, SearchIconifyObserver(this, 1))
        viewModel?.paymentTypeChange?.observe(viewLifecycleOwner, PaymentTypeObserver(this, 2))
        viewModel?.searchError?.observe(viewLifecycleOwner, SearchErrorObserver(this, 2))
        viewModel?.cardScheme?.observe(viewLifecycleOwner, CardSchemeObserver(this, 0))
        viewModel?.adapterRefresh?.observe(viewLifecycleOwner, AdapterRefreshObserver(this, 0))
        viewModel?.iconVisibility?.observe(viewLifecycleOwner, IconVisibilityObserver(this, 0))
        // OptionsListObserver and AdapterListObserver are each registered twice, on different
        // LiveData and with different second arguments.
        viewModel?.currency?.observe(viewLifecycleOwner, OptionsListObserver(this, 0))
        viewModel?.adapterList?.observe(viewLifecycleOwner, AdapterListObserver(this, 0))
        viewModel?.summary?.observe(viewLifecycleOwner, SummaryObserver(this, 1))
        viewModel?.addCard?.observe(viewLifecycleOwner, AddCardObserver(this, 1))
        viewModel?.paymentOptions?.observe(viewLifecycleOwner, PaymentOptionsObserver(this, 1))
        viewModel?.upiList?.observe(viewLifecycleOwner, UpiListObserver(this, 1))
        viewModel?.optionsList?.observe(viewLifecycleOwner, OptionsChangeObserver(this, 1))
        viewModel?.adapterListReset?.observe(viewLifecycleOwner, OptionsListObserver(this, 1))
        viewModel?.visibilityToggle?.observe(viewLifecycleOwner, AdapterListObserver(this, 1))
        viewModel?.savedCard?.observe(viewLifecycleOwner, SavedCardObserver(this, 1))
        viewModel?.title?.observe(viewLifecycleOwner, TitleObserver(this, 2))
        viewModel?.siSummary?.observe(viewLifecycleOwner, SiSummaryObserver(this, 2))

        return view
    }

    /**
     * The cast throws if the button's parent does not use LinearLayout parameters. The dimension
     * is truncated to whole pixels when applied as the end margin.
     */
    fun adjustSearchButtonMargin() {
        if (searchButton != null) {
            val layoutParams = searchButton!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd =
                searchButton!!.resources.getDimension(R.dimen.payu_dimen_minus_12dp)
                    .toInt()
            searchButton!!.layoutParams = layoutParams
        }
    }

    /**
     * Handles clicks on the search error and other options views by moving focus away from the
     * search field, and on the add-new header by opening the VPA payment flow.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llSearchError, R.id.llOtherOptions -> {
                if (searchEditText != null && searchEditText!!.hasFocus() && searchViewLayout != null && searchViewLayout?.isFocusable!!) {
                    searchViewLayout?.requestFocus()
                }
            }
            R.id.rlHeaderAddNewCard -> {
                var paymentOption: PaymentOption? = null
                // The loop has no break, so the last VPA entry wins: for [netbanking, VPA1, VPA2]
                // it picks VPA2. Entries with a null payment type are skipped.
                for (bank in allBanks!!) {
                    val paymentType = bank.paymentType ?: continue
                    if (paymentType == PaymentType.VPA) {
                        paymentOption = bank
                    }
                }
                // With no VPA entry, or no shared view model, the tap does nothing.
                if (paymentOption != null) {
                    val paymentState = PaymentFlowState()
                    paymentState.paymentState = PaymentState.VPA
                    val paymentModel = PaymentModel()
                    paymentModel.paymentOption = paymentOption
                    paymentModel.paymentFlowState = paymentState
                    val walletFragment = WalletFragment()
                    val bundle = Bundle()
                    // WalletFragment receives the option together with a flow state already set to
                    // VPA, under the "paymentModel" key.
                    bundle.putParcelable("paymentModel", paymentModel)
                    walletFragment.arguments = bundle
                    if (sharedViewModel != null) {
                        // The tag "WalletFragment" names the fragment on the shared view model's
                        // showFragment call.
                        sharedViewModel!!.showFragment(walletFragment, "WalletFragment")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Switches between the option list and the error panel. On a miss the panel text is formatted
     * with the search text, so a query "xyz" appears inside the "no results" string.
     */
    fun showNoResults(searchText: String?, noSearchResult: Boolean) {
        if (noSearchResult) {
            if (allBanksRecycler != null) {
                allBanksRecycler!!.visibility = View.GONE
            }
            if (searchErrorLayout != null) {
                searchErrorLayout!!.visibility = View.VISIBLE
            }
            if (searchErrorText != null) {
                searchErrorText!!.text =
                    resources.getString(R.string.payu_no_results_found_related_to, searchText)
            }
        } else {
            // The error text is left as it was and only hidden, and the next miss overwrites it.
            if (allBanksRecycler != null) {
                allBanksRecycler!!.visibility = View.VISIBLE
            }
            if (searchErrorLayout != null) {
                searchErrorLayout!!.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Records a payment event using the analytics utility.  This should be done when a relevant action has occurred.
         *
         * @param eventName The name of the event to record.
         */
        @JvmStatic
        fun OptionsFragment.recordPaymentEvent(eventName: String) {
            // All three conditions must hold. A detached or finishing activity, or a null payment
            // type, drops the event silently.
            if (activity != null && !activity!!.isFinishing && paymentType != null) {
                com.moengage.core.internal.storage.database.contract.a.g(
                    activity!!.applicationContext,
                    paymentType!!,
                    eventName,
                    "", false
                )
            }
        }
    }

}
