/*
 * Shows a list of saved payment cards and lets the user expand or collapse the list, open a manage
 * view, start adding a card, or confirm deleting one. onCreate reads the card list and mode flags
 * from the arguments. onCreateView then builds a fragment-scoped ContainerViewModel seeded with
 * those cards, registers observers that pass its LiveData state to the views, and installs the
 * click handlers. Navigation goes out through navigationLiveData on the activity-scoped
 * ActivityViewModel, either to a card-entry fragment or to a new instance of this fragment in
 * manage mode. The delete dialog reads the selected card from the same container view model and
 * deletes it through the SDK API layer, with dialog and snackbar state shared in DialogHolder.
 */
package com.payu.ui.view.fragments

import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moengage.core.internal.storage.database.contract.a
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.CardScheme
import com.payu.base.models.ImageParam
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.ui.LayoutIds
import com.payu.ui.PayuDrawables
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.ItemAdapter
import com.payu.ui.model.adapters.ItemListAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.NavigationEvent
import com.payu.ui.model.utils.DialogHolder
import com.payu.ui.model.widgets.BottomSheetWidget
import com.payu.ui.view.activities.AddCardTextObserver
import com.payu.ui.view.activities.CardRemovedObserver
import com.payu.ui.view.activities.DeleteCardObserver
import com.payu.ui.view.activities.NavigationObserver
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.BankAccountViewModelFactory
import com.payu.ui.viewmodel.BottomSheetViewModel
import com.payu.ui.viewmodel.ContainerViewModel
import com.payu.ui.viewmodel.OptionsViewModel

/**
 * Acts as its own click listener (only for the manage label), as the dialog binder for
 * BottomSheetWidget and as the listener for the saved-cards adapter; the observers created in
 * onCreateView receive this fragment as an argument.
 */
class BottomSheetFragment : Fragment(), View.OnClickListener, BottomSheetWidget.OnWidgetCallback,ItemListAdapter.Listener {
    var savedCardsRecycler: RecyclerView? = null
    @JvmField var savedCardsAdapter: ItemListAdapter? = null
    @JvmField var transparentLayout: RelativeLayout? = null
    @JvmField var savedCardText: TextView? = null
    var viewMoreCardsLayout: RelativeLayout? = null
    @JvmField var viewMoreCardsText: TextView? = null
    @JvmField var manageText: TextView? = null
    var siSummaryTitle: TextView? = null
    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    @JvmField var addNewCardHeader: RelativeLayout? = null
    @JvmField var manageOptionsLayout: RelativeLayout? = null
    @JvmField var savedCardsHeader: RelativeLayout? = null
    /**
     * Setting either this flag or shouldShowManageCards hides the add-new-card header.
     */
    @JvmField var shouldHideAddCard: Boolean = false
    @JvmField var bottomSheet: BottomSheetWidget? = null
    @JvmField var globalLayoutListener: LayoutListener? = null
    /**
     * Set only through the arguments; when true, onCreateView loads the saved cards and switches
     * on the manage, add-card, access-option and SI summary flags.
     */
    @JvmField var shouldShowManageCards:Boolean = false
    /**
     * Stays "Cards" unless an argument overrides it; onCreateView handles only "Cards" and
     * "Sodexo", and any other value leaves the add-card text and enabled state unset.
     */
    @JvmField var initiatedFrom: String = "Cards"
    var accessSavedOptionText: TextView? = null
    var pendingId: Int? = null
    /**
     * Stays empty when the arguments hold no card list, and it is the only card list passed to the
     * view model factory.
     */
    var savedCards: ArrayList<PaymentMode> = ArrayList()
    /**
     * Scoped to this fragment; it stays null when the activity was finishing or destroyed at view
     * creation, which turns every ?.-guarded call on it into a no-op.
     */
    @JvmField var savedCardsViewModel: ContainerViewModel? = null
    /**
     * Scoped to the activity, so all fragments in that activity share one instance and its
     * navigation and finish events.
     */
    @JvmField var activityViewModel: ActivityViewModel? = null
    /** The option sheet's list parts; this saved-cards sheet has none, so they stay null and their observers skip them. */
    @JvmField var adapter: ItemAdapter? = null
    @JvmField var viewModel: BottomSheetViewModel? = null
    @JvmField var optionsViewModel: OptionsViewModel? = null
    @JvmField var optionsList: ArrayList<PaymentOption>? = null
    @JvmField var selectedOption: PaymentOption? = null
    /** Set while the sheet is collapsed; a notice is shown only when it is not. */
    @JvmField var collapsed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val args = it
            val sCards: ArrayList<PaymentMode>? = it.getParcelableArrayList("PayUSavedCards")
            shouldHideAddCard = it.getBoolean("should_hide_add_card")
            // The presence check uses get; if the stored value is not a String, getString returns
            // null and the template produces the text "null".
            if (args.get("initiated_from") != null) {
                initiatedFrom = "${args.getString("initiated_from")}"
            }

            activity?.let {
                a.k(
                    it.applicationContext,
                    "initiated_from_$initiatedFrom", false
                )
            }

            shouldShowManageCards = args.getBoolean("should_show_manage_cards")
            // A missing list keeps the empty default instead of storing null.
            savedCards = sCards ?: savedCards
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout =  inflater.inflate(LayoutIds.fragment_card, container, false)
        savedCardsRecycler = layout?.findViewById(ViewIds.rcvSavedCards)
        transparentLayout = layout?.findViewById(ViewIds.rvTransparent)
        viewMoreCardsLayout = layout?.findViewById(ViewIds.viewMoreCards)
        manageText = layout?.findViewById(ViewIds.tvManage)
        viewMoreCardsText = layout?.findViewById(ViewIds.viewMoreCardsText)
        addNewCardHeader = layout?.findViewById(ViewIds.rlHeaderAddNewCard)
        manageOptionsLayout = layout?.findViewById(ViewIds.rlManageSavedOptions)
        savedCardsHeader = layout?.findViewById(ViewIds.rlSavedCardsHeader)
        savedCardText = layout?.findViewById(ViewIds.tvSavedCardTxt)
        siSummaryTitle = layout!!.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = layout!!.findViewById(ViewIds.tv_si_summary_title_layout)
        accessSavedOptionText = layout!!.findViewById(ViewIds.tvAccessSavedOption)
        manageText?.setOnClickListener(this)
        // View models are created only for a live activity; the explicit exception can only be
        // thrown if activity becomes null between this check and the call.
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {

            activityViewModel = ViewModelProvider(
                activity
                    ?: throw Exception("Invalid Activity")
            )[ActivityViewModel::class.java]

            // The cards go into the factory map under the same key used for the arguments;
            // ViewModelProvider uses the factory only when this fragment has no ContainerViewModel
            // yet, so a recreated view keeps the existing model and its cards.
            val map: MutableMap<String, Any> = HashMap()
            map["PayUSavedCards"] = savedCards

            savedCardsViewModel =
                ViewModelProvider(
                    this,
                    BankAccountViewModelFactory(
                        activity?.application,
                        map
                    )
                )[ContainerViewModel::class.java]

            // In manage mode these four values are set before any observer is attached, and
            // LiveData delivers the latest value to each observer once the view lifecycle starts,
            // so the views still receive them.
            if (shouldShowManageCards && savedCardsViewModel != null) {
                savedCardsViewModel?.loadSavedCards()
                savedCardsViewModel?.showManageCards?.value = true
                savedCardsViewModel?.showAddCard?.value = true
                savedCardsViewModel?.showAccessOption?.value = true
                savedCardsViewModel?.showSiSummary?.value = true
            }
        }


        // A new LayoutListener is added on every view creation and is called on each global layout
        // pass of the transparent layout until it is removed.
        transparentLayout?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(this))

        // Every observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again on the next onCreateView without duplicates.
        savedCardsViewModel?.showManageCards?.observe(viewLifecycleOwner, VisibilityObserver2(this, 1))
        savedCardsViewModel?.showAddCard?.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
        savedCardsViewModel?.showSiSummary?.observe(viewLifecycleOwner, MessageObserver(this, 1))

        savedCardsViewModel?.showAccessOption?.observe(viewLifecycleOwner, BankDownStatusObserver(this, 1))

        savedCardsViewModel?.savedCardsLiveData?.observe(viewLifecycleOwner, FragmentStateObserver2(this, 1))


        savedCardsViewModel?.deleteCardEvent?.observe(viewLifecycleOwner,
            DeleteCardObserver(this, 1)
        )
        savedCardsViewModel?.bottomSheetState?.observe(viewLifecycleOwner, ConditionalTextObserver(this))

        savedCardsViewModel?.isLoading?.observe(viewLifecycleOwner, BottomSheetObserver(this, 1))
        savedCardsViewModel?.toastMessage?.observe(viewLifecycleOwner, ColorProgressObserver(this, 1))

        savedCardsViewModel?.cardRemoved?.observe(viewLifecycleOwner,
            CardRemovedObserver(this, 1)
        )
        savedCardsViewModel?.navigationEvent?.observe(viewLifecycleOwner,
            NavigationObserver(this, 1)
        )
        savedCardsViewModel?.cardsLabel?.observe(viewLifecycleOwner, LabelObserver(this, 0))
        savedCardsViewModel?.headerVisible?.observe(viewLifecycleOwner, BottomSheetObserver(this, 0))
        savedCardsViewModel?.viewMoreState?.observe(viewLifecycleOwner, SearchIconifyObserver(this, 0))
        savedCardsViewModel?.viewMoreText?.observe(viewLifecycleOwner, TextVisibilityObserver(this, 0))
        savedCardsViewModel?.addCardText?.observe(viewLifecycleOwner,
            AddCardTextObserver(this, 1)
        )
        savedCardsViewModel?.addCardEnabled?.observe(viewLifecycleOwner, CardBinObserver(this, 1)
        )
        activityViewModel?.finishEvent?.observe(viewLifecycleOwner,
            CardTypeObserver(this, 1)
        )


        // These writes come after the add-card observers are registered, so those observers
        // receive the text and enabled state chosen here.
        when (initiatedFrom) {
            "Cards" -> {
                savedCardsViewModel?.addCardText?.value = savedCardsViewModel?.context?.getString(StringIds.payu_add_new_card_small)
                savedCardsViewModel?.addCardEnabled?.value = true
            }
            "Sodexo" -> {
                savedCardsViewModel?.addCardText?.value = savedCardsViewModel?.context?.getString(StringIds.payu_add_new_sodexo_card_small)
                savedCardsViewModel?.addCardEnabled?.value = false
            }
        }


        // The toggle is driven by the label's current text: text equal to the view-more string
        // expands the list, and any other text, including an empty label, collapses it.
        viewMoreCardsLayout?.setOnClickListener{
            activity?.let {
                if (!(it.isFinishing)) {
                    val textValue = if (viewMoreCardsText?.text.toString() == it.applicationContext.getString(StringIds.payu_view_more_cards)) "View More" else "View less"
                    a.k(
                        it.applicationContext,
                        textValue, shouldShowManageCards
                    )
                }
            }
            savedCardsViewModel?.let { viewModel ->
                val textValue = viewMoreCardsText?.text.toString()
                val isViewMoreClicked = textValue.equals(viewModel.context.getString(StringIds.payu_view_more_cards), false)
                if (isViewMoreClicked) {
                    viewModel.viewMoreText.value = viewModel.context.getString(StringIds.payu_view_less_cards)
                    viewModel.viewMoreState.value = true
                    // Expanding republishes the full viewModel.savedCards list; collapsing leaves
                    // the list value unchanged and only flips viewMoreState and the label.
                    viewModel.savedCardsLiveData.value = viewModel.savedCards
                } else {
                    viewModel.viewMoreState.value = false
                    viewModel.viewMoreText.value = viewModel.context.getString(StringIds.payu_view_more_cards)
                }
            }
        }


        // add new card section
        addNewCardHeader?.setOnClickListener {
            activity?.let {
                if (!(it.isFinishing)) {
                    a.k(
                        it.applicationContext,
                        "Add Card", false
                    )
                }
            }
            // Navigation is handed to whoever observes the shared navigationLiveData; the
            // card-entry fragment receives initiatedFrom as its only argument.
            val navigationEvent = NavigationEvent()
            navigationEvent.fragment = CardInputCallback().apply {
                val bundle = Bundle()
                bundle.putSerializable("initiated_from", initiatedFrom)
                arguments = bundle
            }
            activityViewModel?.navigationLiveData?.value = navigationEvent
        }


        // Example: a manage instance with shouldShowManageCards true hides the header even when
        // shouldHideAddCard is false.
        if (shouldHideAddCard || shouldShowManageCards) {
            addNewCardHeader?.visibility = View.GONE
        }else{
            addNewCardHeader?.visibility = View.VISIBLE
        }



        // Under the same live-activity check as the view models, the adapter is created with an
        // empty list and with this fragment as its listener.
        if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false) {
            savedCardsRecycler?.layoutManager = LinearLayoutManager(activity)

            savedCardsAdapter = ItemListAdapter(
                context,activityViewModel,
                this,
                ArrayList()

            )
            savedCardsRecycler?.adapter = savedCardsAdapter
        }
        return layout
    }

    /**
     * Puts the bitmap delivered by the image fetch into the given view.
     */
    class ImageCallback(val imageView: ImageView) : OnFetchImageListener {
        override fun onImageGenerated(bitmap: Bitmap?) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Fills the delete-confirmation layout from savedCardsViewModel.savedCardOption; when that is
     * null, nothing is filled in and neither button gets a listener.
     */
    override fun bindDeleteDialog(view: View, dialog: BottomSheetWidget) {
        val issuerIcon: ImageView = view.findViewById(ViewIds.ivCardIssuerIcon)
        val bankNameText: TextView = view.findViewById(ViewIds.tvBankName)
        val cardSchemeText: TextView = view.findViewById(ViewIds.tvCardScheme)
        val cardNumberText: TextView = view.findViewById(ViewIds.tvCardNumber)
        val yesButton: TextView = view.findViewById(ViewIds.tvYes)
        val noButton: Button = view.findViewById(ViewIds.btnNo)

        savedCardsViewModel?.savedCardOption?.let { savedCardOption ->

            var cardNumber = savedCardOption.cardNumber
            val schemeId = savedCardOption.cardBinInfo?.cardScheme

            // group the digits for display: 4-6-rest for this scheme, otherwise blocks of four
            schemeId?.let {
                // Example: 1234567890123456 becomes 1234 5678 9012 3456 under the regex, because
                // the lookahead stops a space from being added after the last block.
                cardNumber = when (schemeId) {
                    // Example: 123456789012345 becomes 1234 567890 12345.
                    CardScheme.AmericanExpress -> "${cardNumber?.substring(0, 4)} ${cardNumber?.substring(4, 10)} ${cardNumber?.substring(10)}"
                    else -> cardNumber?.let { number -> Regex("....(?!$)").replace(number, "$0 ") }
                }
            }

            cardNumberText.text = cardNumber

            // A bank name made only of spaces counts as blank and hides the text view instead of
            // showing it empty.
            if ((savedCardOption.bankName as CharSequence).trim().isNotEmpty()) {
                bankNameText.text = savedCardOption.bankName
            }else{
                bankNameText.visibility = View.GONE
            }

            cardSchemeText.text = savedCardOption.cardBinInfo?.cardType?.typeName
            cardSchemeText.visibility = View.VISIBLE

            // The placeholder drawable is passed along with the card option, and the fetched
            // bitmap reaches the issuer icon through ImageCallback.
            val imageParam = ImageParam(savedCardOption, true, PayuDrawables.payu_cards_placeholder)

            SdkUiInitializer.getApiLayer()?.getImageForPaymentOption(
                imageParam,
                ImageCallback(issuerIcon)
            )

            yesButton.setOnClickListener {
                activity?.let {
                    if (!(it.isFinishing)) {
                        a.i(
                            it.applicationContext,
                            "Yes", "Delete Card"
                        )
                    }
                }
                // When online, the shared DialogHolder dialog is closed, loading is switched on,
                // and the delete request goes to the API layer with the view model as its second
                // argument.
                if (DialogHolder.isNetworkAvailable(this.context)) {
                    DialogHolder.dismissDialog()
                    savedCardsViewModel?.let {
                        it.isLoading.value = true
                        it.savedCardOption?.let { savedCardOption ->
                            SdkUiInitializer.getApiLayer()?.deleteSavedOption(savedCardOption,
                                it
                            )
                        }
                    }
                } else {
                    // When offline, only the passed dialog is closed, and a connectivity receiver
                    // is registered on the application context and stored in
                    // NetworkManager.connectivityReceiver, so it lives beyond this fragment.
                    dialog.dismiss()
                    val connectivityReceiver = NetworkManager.ConnectivityReceiver()
                    NetworkManager.connectivityReceiver = connectivityReceiver
                    this.context?.applicationContext?.registerReceiver(
                        connectivityReceiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    DialogHolder.showSnackbar(
                        resources.getString(StringIds.payu_no_internet_connection),
                        PayuDrawables.payu_no_internet, this.activity
                    )
                }
            }
            noButton.setOnClickListener {
                activity?.let {
                    if (!(it.isFinishing)) {
                        a.i(
                            it.applicationContext,
                            "No", "Delete Card"
                        )
                    }
                }
                // Dismisses the bottomSheet field, not the dialog passed to this method.
                bottomSheet?.dismiss()
            }
        }
    }

    /**
     * Resets the error code and error state shared through DialogHolder when the fragment itself
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DialogHolder.errorCode = 0
        DialogHolder.errorState = 0
    }


    /**
     * No action is taken when the list's empty state changes.
     */
    override fun onEmptyStateChanged() {

    }

    /**
     * The shared snackbar and dialog are dismissed and cleared only when currently shown;
     * otherwise their references remain in DialogHolder.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (DialogHolder.snackbar != null && DialogHolder.snackbar?.isShown == true) {
            DialogHolder.snackbar?.dismiss()
            DialogHolder.snackbar = null
            DialogHolder.snackbarView = null
            DialogHolder.snackbarAction = null
        }
        if (DialogHolder.dialog != null && DialogHolder.dialog?.isShowing == true) {
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * Only the manage label is handled, and clicks on other views are ignored.
     */
    override fun onClick(view: View?) {
        if (view?.id == ViewIds.tvManage) {
            activity?.let {
                if (!(it.isFinishing)) {
                    a.k(
                        it.applicationContext,
                        "Manage", false
                    )
                }
            }
            activityViewModel?.navigationLiveData?.value = NavigationEvent().apply {
                // The list and flag are copied into locals first because, inside
                // BottomSheetFragment().apply, the names savedCardsViewModel and shouldHideAddCard
                // would refer to the new fragment's own fields, which are null and false.
                val list = savedCardsViewModel?.savedCards
                val p1 = shouldHideAddCard
                this.fragment = BottomSheetFragment().apply {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("PayUSavedCards",list)
                    bundle.putBoolean("should_hide_add_card",p1)
                    // Puts the new instance into manage mode, which hides its add-card header and
                    // switches on its manage flags in onCreateView.
                    bundle.putBoolean("should_show_manage_cards",true)
                    arguments = bundle
                }
            }
        }
    }
}
