/*
 * Drives the card-entry screen of checkout. It inflates the add-card layout and picks a plain
 * payment, full-card or EMI view model from the fragment arguments. It then wires text formatters
 * and focus, click and switch listeners to the inputs, and binds many LiveData streams back to the
 * views. Input flows one way: listeners push raw text or focus changes into the view model, which
 * validates them and posts results that the registered observers render, so onCreate must read the
 * arguments before onCreateView builds the view model. Paying hides the keyboard, copies the
 * save-card switch and name into the card option and calls makePayment, or registers a
 * connectivity receiver and shows an offline message when there is no network.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentState
import com.payu.base.models.PaymentType
import com.payu.ui.LayoutIds
import com.payu.ui.PayuDrawables
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.adapters.EmiTenureAdapter
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.models.TooltipInfo
import com.payu.ui.model.utils.DialogHolder
import com.payu.ui.model.widgets.BottomSheetDialog
import com.payu.ui.model.widgets.MonitoringEditText
import com.payu.ui.view.CardTextFormatter
import com.payu.ui.view.activities.AnimateTextObserver
import com.payu.ui.view.activities.BackgroundImageObserver
import com.payu.ui.view.activities.BankNameObserver
import com.payu.ui.view.activities.BlockExpiryObserver
import com.payu.ui.view.activities.CardNumberObserver
import com.payu.ui.view.activities.CardTextObserver
import com.payu.ui.view.activities.ClearIssuerImageObserver
import com.payu.ui.view.activities.CloseButtonObserver
import com.payu.ui.view.activities.DrawableImageObserver
import com.payu.ui.view.activities.HintPromptObserver
import com.payu.ui.view.activities.MaxLengthObserver2
import com.payu.ui.view.activities.PromptTextObserver
import com.payu.ui.view.activities.RemoveDrawableObserver
import com.payu.ui.view.activities.TextClearObserver
import com.payu.ui.view.fragments.TextSetObserver
import com.payu.ui.view.activities.TimerStartObserver
import com.payu.ui.view.activities.TooltipInfoObserver
import com.payu.ui.view.activities.TooltipVisibilityObserver
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.BankAccountViewModelFactory
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.FullCardViewModel
import com.payu.ui.viewmodel.PaymentViewModel
import java.util.regex.Pattern

/**
 * Holds every view of the add-card layout as a nullable field, filled in onCreateView; all click,
 * focus, switch and text callbacks go through this one instance and branch on the view id.
 */
class CardInputCallback : Fragment(), FragmentMarker, View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, BottomSheetDialog.OnWidgetCallback, MonitoringEditText.OnMonitorListener {

    /**
     * Second card number field used by the EMI flow; onInputChanged checks its text against a
     * 16-digit pattern plus the Luhn sum.
     */
    var etCardNumber: EditText? = null
    /**
     * Set in onCreateView from emiList and paymentState; casts to FullCardViewModel or
     * EmiViewModel gate the flow-specific bindings and input handling.
     */
    @JvmField var viewModel: PaymentViewModel? = null
    /**
     * Obtained from a ViewModelProvider scoped to the hosting activity, so it is the instance
     * shared at activity scope rather than one owned by this fragment.
     */
    var activityViewModel: ActivityViewModel? = null

    /**
     * Main card number field; it gets focus on open for plain and full-card payments, and its
     * monitor callbacks come to this fragment.
     */
    @JvmField var etAddCard: MonitoringEditText? = null
    var cardWatcher: CardTextFormatter? = null
    var expiryWatcher: CardTextFormatter? = null
    var nameWatcher: CardTextFormatter? = null
    var etExpiry: EditText? = null
    @JvmField var etCvv: EditText? = null
    var etNameOnCard: EditText? = null
    /**
     * Read with !! when paying, so the layout must contain switchSaveCard.
     */
    var switchSaveCard: SwitchCompat? = null
    var cvvWatcher: CardTextFormatter? = null
    var mobileWatcher: CardTextFormatter? = null
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    val cardGroupSize: Int = 5
    val expiryGroupSize: Int = 3
    /**
     * Delay in milliseconds between requestFocusDelayed taking focus and its keyboard runnable
     * running.
     */
    val focusDelayMillis: Long = 500
    /**
     * Becomes true the first time the save switch is turned off; after that, turning it back on
     * shows the will-be-saved message.
     */
    var cardSaveUnchecked: Boolean = false
    val expirySeparator: Char = '/'
    /**
     * Length of the fade of the name-on-card layout, in milliseconds.
     */
    @JvmField val animationDuration: Long = 300
    /**
     * The card schemes last handed to the screen by the view model.
     */
    @JvmField var cardSchemes: ArrayList<*>? = null

    /**
     * Marks an input layout as failing validation by giving it the red border.
     */
    fun validate(layout: View?) {
        layout?.setBackgroundResource(PayuDrawables.payu_rounded_corner_image_red)
    }



    /**
     * Dispatches clicks by view id to paying, the two tooltip icons, the tooltip backdrop and the
     * EMI installment row; clicks from any other view do nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            ViewIds.btnPay -> {

                // Throws if the fragment is no longer attached to an activity.
                val activity = getActivity()!!

                // The keyboard is hidden only while the activity is alive; when nothing has focus
                // a new unattached View stands in so the call has a receiver.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (activity.currentFocus ?: View(activity)).windowToken, 0
                    )
                }
                // The switch state is copied before the network check, so it is recorded even when
                // the payment is blocked offline.
                viewModel?.cardOption?.shouldSaveCard = switchSaveCard!!.isChecked
                if (DialogHolder.isOnline(context)) {
                    DialogHolder.hideMessage()

                    // The name is trimmed only here; onInputChanged just validates it.
                    viewModel?.cardOption?.nameOnCard = etNameOnCard?.text.toString().trim()
                    val cardScheme = viewModel?.cardScheme?.value

                    // Sodexo passes the Sodexo option to the call below and every other scheme
                    // passes the regular card option; either way the call is skipped while the
                    // activity is finishing, and makePayment still runs afterwards.
                    if (cardScheme == CardScheme.SODEXO) {
                        viewModel?.sodexoCardOption?.let {
                            val c = getActivity()
                            if (c != null && !c.isFinishing) {
                                com.moengage.core.internal.storage.database.contract.a.f(
                                    c.applicationContext,
                                    it,
                                    null
                                )
                            }
                        }
                    } else {
                        viewModel?.cardOption?.let {
                            val c = getActivity()
                            if (c != null && !c.isFinishing) {
                                com.moengage.core.internal.storage.database.contract.a.f(
                                    c.applicationContext,
                                    it,
                                    null
                                )
                            }
                        }
                    }

                    viewModel?.makePayment()
                } else {
                    // Offline path: the receiver is registered on the application context rather
                    // than the activity and kept in NetworkManager.receiver, then the no-internet
                    // message is shown.
                    val applicationContext = context!!.applicationContext
                    val receiver = NetworkManager.ConnectivityReceiver()
                    NetworkManager.receiver = receiver
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                    DialogHolder.showMessage(
                        resources.getString(StringIds.payu_no_internet_connection),
                        PayuDrawables.payu_no_internet, getActivity()
                    )
                }
            }

            // Visibility is posted before the content, and setValue dispatches at once, so
            // observers see the tooltip shown and then filled.
            ViewIds.ivToolTipExpiry -> {

                viewModel?.showToolTip?.value = true
                viewModel?.expiryToolTip?.value =
                    TooltipInfo(
                        viewModel?.appContext?.getString(StringIds.payu_card_expiry),
                        viewModel?.appContext?.getString(StringIds.payu_credit_card_expiry),
                        null
                    )
            }

            ViewIds.ivToolTipCvv -> {

                viewModel?.showToolTip?.value = true

                val toolTipText = viewModel?.cvvToolTip

                // A card counts as Amex when the resolved scheme is AMEX or the cardType string
                // contains "AMEX", so it can match before the scheme is set; Amex gets the CSC
                // wording and image, every other card the CVV ones.
                if (viewModel?.cardScheme?.value == CardScheme.AMEX || (viewModel?.cardType?.contains(
                        CardScheme.AMEX.name
                    ) == true)
                ) {

                    toolTipText?.value = (TooltipInfo(
                        viewModel?.appContext?.getString(StringIds.payu_what_is_csc),
                        viewModel?.appContext?.getString(StringIds.payu_the_card_security_code),
                        PayuDrawables.payu_tt_amex_cvv
                    ))

                } else {

                    toolTipText?.value = (TooltipInfo(
                        viewModel?.appContext?.getString(StringIds.payu_what_is_cvv),
                        viewModel?.appContext?.getString(StringIds.payu_the_card_verification_value),
                        PayuDrawables.payu_tt_cvv
                    ))
                }
            }


            // Tapping the backdrop behind a tooltip both hides it and posts the dismiss signal
            // observed by WidgetRefreshObserver.INSTANCE.
            ViewIds.transparentView -> {
                viewModel?.showToolTip?.value = false
                viewModel?.dismissToolTip?.value = true
            }

            ViewIds.rlEmiInstallment -> {

                // Making the row focusable for a moment lets requestFocus pull focus out of any
                // text field, which fires that field's blur validation in onFocusChange;
                // focusability is then turned off so later taps act as clicks.
                rlEmiInstallment?.isFocusableInTouchMode = true
                rlEmiInstallment?.requestFocus()
                rlEmiInstallment?.isFocusableInTouchMode = false
                (viewModel as? FullCardViewModel)?.let {
                    it.emiTenureClicked.value = true
                    it.bottomSheetLayout.value = LayoutIds.layout_emi_tenure
                }

                (viewModel as? FullCardViewModel)?.let {
                    // All three card field errors are raised together, so tapping the row before
                    // the card is complete shows every field still missing.
                    if (!it.isCardNumberValid) {
                        it.showCardNumberError()
                    }
                    if (!it.isExpiryValid) it.expiryError.value = (it.appContext.getString(StringIds.payu_invalid_expiry))
                    if (!it.isCvvValid) it.cvvError.value = (it.appContext.getString(StringIds.payu_cvv_error))
                }
            }
        }

    }

    /**
     * Reads the launch arguments before onCreateView needs them: no emiList leads to the plain
     * payment view model, and initiatedFrom keeps its "Cards" default when initiated_from is
     * absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            emiList = it.getParcelableArrayList("emiList")
            paymentState = it.get("paymentState") as? PaymentState
            if (it.get("initiated_from") != null) {
                initiatedFrom = it.getString("initiated_from").toString()
            }
        }
    }

    /**
     * Builds the screen in a fixed order: find views, attach listeners, resolve the activity view
     * model, build this fragment's view model, set its defaults, attach formatters, then register
     * observers, which all need viewModel to exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(LayoutIds.add_card_layout, container, false)

        tvConsentText = view.findViewById(ViewIds.tv_consent_text)
        etAddCard = view.findViewById(ViewIds.et_add_card)
        etCardNumber = view.findViewById(ViewIds.et_bajaj_card_no)
        rlCardNumber = view.findViewById(ViewIds.rlCardNumber)
        rlCvv = view.findViewById(ViewIds.rlCvv)
        etExpiry = view.findViewById(ViewIds.etExpiry)
        etNameOnCard = view.findViewById(ViewIds.etNameOnCard)
        rlExpiry = view.findViewById(ViewIds.rlExpiry)
        switchSaveCard = view.findViewById(ViewIds.switchSaveCard)
        etCvv = view.findViewById(ViewIds.etCvv)
        ivToolTipCvv = view.findViewById(ViewIds.ivToolTipCvv)
        ivIssuerImage = view.findViewById(ViewIds.iv_issuer_image)
        ivToolTipExpiry = view.findViewById(ViewIds.ivToolTipExpiry)
        tvErrorExpiry = view.findViewById(ViewIds.tvErrorExpiry)
        tvErrorCvv = view.findViewById(ViewIds.tvErrorCvv)
        tvOfferText = view.findViewById(ViewIds.tvOfferText)
        tvAddNewCard = view.findViewById(ViewIds.tvAddNewCard)
        btnPay = view.findViewById(ViewIds.btnPay)
        transparentView = view.findViewById(ViewIds.transparentView)
        llAddCard = view.findViewById(ViewIds.llAddCard)
        scrollViewAddCard = view.findViewById(ViewIds.scrollViewAddCard)
        scrollViewActivity = activity?.findViewById(ViewIds.scrollViewActivity)
        rlEmiInstallment = view.findViewById(ViewIds.rlEmiInstallment)
        tvCardNumberLabel = view.findViewById(ViewIds.tvCardNumberLabel)
        rlEmiTenuresLayout = view.findViewById(ViewIds.rlEmiTenuresLayout)
        tvMobileNumberLabel = view.findViewById(ViewIds.tvMobileNumberLabel)
        rlMobileNumber = view.findViewById(ViewIds.rlMobileNumber)
        llCvvExpiry = view.findViewById(ViewIds.llCvvExpiry)
        tvMobileNumberError = view.findViewById(ViewIds.tvMobileNumberError)
        etMobileNumber = view.findViewById(ViewIds.etMobileNumber)

        // The phone prefill happens before mobileWatcher is attached further down, so this setText
        // does not pass through that formatter.
        etMobileNumber?.setText(SdkUiInitializer.getApiLayer()?.payUPaymentParams?.phone)

        tvSelectInstallment = view.findViewById(ViewIds.tvSelectInstallment)
        tvEmiInterest = view.findViewById(ViewIds.tvEmiInterest)
        llNameOnCard = view.findViewById(ViewIds.llNameOnCard)
        pbMobileNumber = view.findViewById(ViewIds.pbMobileNumber)
        rlVerifyError = view.findViewById(ViewIds.rlVerifyError)
        tvVerifyError = view.findViewById(ViewIds.tvVerifyError)
        tvSelectEmiInstallment = view.findViewById(ViewIds.tvSelectEmiInstallment)
        ivEmiIcon = view.findViewById(ViewIds.ivEmiIcon)
        tvFooterEmiName = view.findViewById(ViewIds.tvFooterEmiName)
        llEmiFooter = view.findViewById(ViewIds.llEMItFooter)
        tvSiSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title)
        rlSiSummaryTitle = view.findViewById(ViewIds.tv_si_summary_title_layout)


        transparentView?.setOnClickListener(this)
        btnPay?.setOnClickListener(this)
        ivToolTipExpiry?.setOnClickListener(this)
        ivToolTipCvv?.setOnClickListener(this)
        etAddCard?.onFocusChangeListener = this
        etMobileNumber?.onFocusChangeListener = this
        etCardNumber?.onFocusChangeListener = this
        etAddCard?.setOnMonitorListener(this)
        etExpiry?.onFocusChangeListener = this
        etCvv?.onFocusChangeListener = this
        switchSaveCard?.setOnCheckedChangeListener(this)
        rlEmiInstallment?.setOnClickListener(this)

        // Both branches throw, so a missing activity or activity view model aborts view creation.
        val activity = activity
        if (activity != null) {
            val checkout =
                ViewModelProvider(activity).get(ActivityViewModel::class.java)
            if (checkout != null) {
                activityViewModel = checkout
            } else {
                throw Exception("Invalid Activity")
            }
        } else {
            throw Exception("Invalid Activity")
        }

        // dataMap carries the factory's inputs: empty for a plain payment, emiList for full-card
        // EMI, emiList and paymentState for the other EMI states.
        val dataMap = HashMap<String, Any?>()
        // Example: with no emiList it is a plain card payment and the card field is focused; with
        // emiList and FULL_CARD_DETAILS it is full-card EMI, also focused; with emiList and
        // another state it is EMI entry without automatic focus.
        if (emiList.isNullOrEmpty()) {
            requestFocusDelayed(etAddCard)
            viewModel = ViewModelProvider(
                this,
                BankAccountViewModelFactory(requireActivity().application, dataMap)
            ).get(PaymentViewModel::class.java)
        } else {
            when (paymentState) {
                null -> Unit

                PaymentState.FULL_CARD_DETAILS -> {
                    requestFocusDelayed(etAddCard)
                    dataMap["emiList"] = emiList
                    viewModel = ViewModelProvider(
                        this,
                        BankAccountViewModelFactory(requireActivity().application, dataMap)
                    ).get(FullCardViewModel::class.java)
                }

                else -> {
                    dataMap["emiList"] = emiList
                    dataMap["paymentState"] = paymentState
                    viewModel = ViewModelProvider(
                        this,
                        BankAccountViewModelFactory(requireActivity().application, dataMap)
                    ).get(EmiViewModel::class.java)
                }
            }
        }

        // Sodexo is recognised only by the exact initiatedFrom value "Sodexo", which also sets
        // sodexoSelected; every other source gets the card note.
        viewModel?.let {
            it.initiatedFrom = initiatedFrom
            it.customNote.value =
                if (initiatedFrom.isNotEmpty() && it.initiatedFrom == "Sodexo") {
                    it.sodexoSelected.value = true
                    customNoteFor(PaymentType.SODEXO)
                } else {
                    customNoteFor(PaymentType.CARD)
                }
        }

        // Defaults: the regular card is not saved unless the switch is turned on, while the Sodexo
        // option starts as saved; onCheckedChanged later sets both to the switch state.
        viewModel?.cardOption?.shouldSaveCard = false
        viewModel?.sodexoCardOption?.shouldSaveCard = true

        // The separator is the first character of the view model's cardNumberSeparator, so that
        // string must be non-empty, and viewModel must already be set here.
        val cardNumberWatcher = CardTextFormatter(
            etAddCard, cardGroupSize, viewModel!!.cardNumberSeparator[0], this
        )
        expiryWatcher = CardTextFormatter(
            etExpiry, expiryGroupSize, expirySeparator, this
        )
        cvvWatcher = CardTextFormatter(
            etCvv, 6, Char(0), this
        )
        nameWatcher = CardTextFormatter(
            etNameOnCard, 6, Char(0), this
        )
        mobileWatcher = CardTextFormatter(
            etMobileNumber,
            6,
            Char(0),
            this
        )
        cardWatcher = CardTextFormatter(
            etCardNumber, 6, Char(0), this
        )
        // Each formatter watches only its own field and is given this fragment as its last
        // constructor argument.
        etAddCard?.addTextChangedListener(cardNumberWatcher)
        etExpiry?.addTextChangedListener(expiryWatcher)
        etCvv?.addTextChangedListener(cvvWatcher)
        etNameOnCard?.addTextChangedListener(nameWatcher)
        etMobileNumber?.addTextChangedListener(mobileWatcher)
        etCardNumber?.addTextChangedListener(cardWatcher)

        // These shared streams are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed; each observer receives the fragment and a number passed through as given.
        viewModel?.cardScheme?.observe(viewLifecycleOwner, CardSchemeObserver(this, 1))
        viewModel?.bankName?.observe(viewLifecycleOwner, BankNameObserver(this, 2))
        viewModel?.clearIssuerImage?.observe(viewLifecycleOwner, ClearIssuerImageObserver(this, 1))
        viewModel?.issuerImage?.observe(viewLifecycleOwner, DrawableImageObserver(this, 2))
        viewModel?.cardNumberMaxLength?.observe(viewLifecycleOwner, MaxLengthObserver(this, 0))
        viewModel?.cardNumberError?.observe(viewLifecycleOwner, OfferObserver(this, 0))
        viewModel?.errorState?.observe(viewLifecycleOwner, ErrorStateObserver(this, 0))
        viewModel?.customNote?.observe(viewLifecycleOwner, DialogLaunchObserver(this, 0))
        viewModel?.expiryError?.observe(viewLifecycleOwner, FragmentStateObserver2(this, 0))
        viewModel?.cvvError?.observe(viewLifecycleOwner, ProgressObserver(this, 0))
        viewModel?.bankDownStatus?.observe(viewLifecycleOwner, BankDownStatusObserver(this, 0))
        viewModel?.cardNumberFieldReset?.observe(viewLifecycleOwner, VisibilityToggleObserver(this, 0))
        viewModel?.expiryFocus?.observe(viewLifecycleOwner, TimerStartObserver(this, 1))
        viewModel?.cvvFocus?.observe(viewLifecycleOwner, AnimateTextObserver(this, 1))
        viewModel?.payButtonEnabled?.observe(viewLifecycleOwner, EnableStateObserver(this, 0))
        viewModel?.clearInput?.observe(viewLifecycleOwner, InputClearObserver(this, 0))
        viewModel?.progressColor?.observe(viewLifecycleOwner, ColorProgressObserver(this, 0))
        viewModel?.showToolTip?.observe(viewLifecycleOwner, TooltipVisibilityObserver(this, 1))
        viewModel?.expiryToolTip?.observe(viewLifecycleOwner, TooltipInfoObserver(this, 1))
        viewModel?.cvvToolTip?.observe(viewLifecycleOwner, AdapterRefreshObserver(this, 1))
        viewModel?.dismissToolTip?.observe(viewLifecycleOwner, WidgetRefreshObserver.INSTANCE)
        viewModel?.animation?.observe(viewLifecycleOwner, AnimationObserver(this, 1))
        viewModel?.progressState?.observe(viewLifecycleOwner, ProgressOrTextObserver(this, 1))

        (viewModel as? FullCardViewModel)?.bottomSheetLayout?.observe(
            this,
            DialogLaunchObserver(this, 1)
        )
        (viewModel as? FullCardViewModel)?.closeBottomSheet?.observe(
            this,
            HintPromptObserver(this, 2)
        )
        (viewModel as? FullCardViewModel)?.emiCardText?.observe(
            this,
            CardTextObserver(this, 2)
        )

        (viewModel as? FullCardViewModel)?.emiLabel?.observe(
            this,
            LabelObserver(this, 1)
        )
        (viewModel as? FullCardViewModel)?.emiClearInput?.observe(
            this,
            InputClearObserver(this, 1)
        )
        (viewModel as? FullCardViewModel)?.emiHighlight?.observe(
            this,
            HighlightBackgroundObserver(this, 1)
        )
        (viewModel as? FullCardViewModel)?.emiTenureClicked?.observe(
            this,
            CloseButtonObserver(this, 2)
        )

        viewModel?.cardBin?.observe(viewLifecycleOwner, CardBinObserver(this, 0))
        viewModel?.cardTypeInfo?.observe(viewLifecycleOwner, CardTypeObserver(this, 0))
        viewModel?.fieldVisibility?.observe(viewLifecycleOwner, VisibilityObserver2(this, 0))

        viewModel?.sodexoSelected?.observe(viewLifecycleOwner, AnimationObserver(this, 0))
        viewModel?.progressVisibility?.observe(viewLifecycleOwner, ProgressOrTextObserver(this, 0))

        (viewModel as? EmiViewModel)?.errorMessage?.observe(
            this,
            ErrorMessageObserver(this, 0)
        )
        (viewModel as? EmiViewModel)?.errorText?.observe(
            this,
            ErrorTextObserver(this, 0)
        )
        (viewModel as? EmiViewModel)?.mobileTextClear?.observe(
            this,
            TextClearObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.mobileText?.observe(
            this,
            androidx.lifecycle.Observer<String?> { etMobileNumber?.setText(it) }
        )
        (viewModel as? EmiViewModel)?.mobileNumberError?.observe(
            this,
            CheckoutNavObserver(this, 0)
        )
        (viewModel as? EmiViewModel)?.mobileNumberBackground?.observe(
            this,
            BackgroundImageObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.hintPrompt?.observe(
            this,
            PromptTextObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.removeDrawable?.observe(
            this,
            RemoveDrawableObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.eligibilityCheckInProgress?.observe(
            this,
            VisibilityObserver(this, 1)
        )
        (viewModel as? FullCardViewModel)?.payButtonAlpha?.observe(
            this,
            EnabledAlphaObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.qrState?.observe(
            this,
            QrObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.emiOffer?.observe(
            this,
            OfferObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.emiErrorState?.observe(
            this,
            ErrorStateObserver(this, 1)
        )
        (viewModel as? EmiViewModel)?.optionalText?.observe(
            this,
            OptionalTextObserver(this)
        )
        (viewModel as? EmiViewModel)?.blockExpiry?.observe(
            this,
            BlockExpiryObserver(this, 2)
        )

        viewModel?.cardNumberUpdate?.observe(viewLifecycleOwner, CardNumberObserver(this, 2))
        viewModel?.checkoutNavigation?.observe(viewLifecycleOwner, CheckoutNavObserver(this, 1))
        viewModel?.textVisibility?.observe(viewLifecycleOwner, TextVisibilityObserver(this, 1))
        viewModel?.cardNumberValidity?.observe(viewLifecycleOwner, MaxLengthObserver2(this, 2))
        viewModel?.cvvValidity?.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
        viewModel?.expiryValidity?.observe(viewLifecycleOwner, FocusTextObserver(this, 0))
        return view
    }

    // Last matching custom note for the payment type; null when the configured list is empty
    private fun customNoteFor(type: PaymentType): String? {
        val customNoteDetails = SdkUiInitializer.getApiLayer()?.config?.customNoteDetails
        // Starts as an empty string, so with no config or no customNoteDetails the result is ""
        // rather than null, and it stays "" when no entry's category contains the type.
        var note: String? = ""
        if (customNoteDetails != null && customNoteDetails.isEmpty()) {
            note = null
        } else if (customNoteDetails != null) {
            // Later matches overwrite earlier ones: with entry A for CARD followed by entry B for
            // CARD and SODEXO, CARD yields B's note.
            for (customNote in customNoteDetails) {
                if (customNote.custom_note_category != null) {
                    val category = customNote.custom_note_category
                    if (category != null && category.contains(type)) {
                        note = customNote.custom_note
                    }
                }
            }
        }
        return note
    }

    /**
     * Removes the stored layout listener, if any, from llAddCard's tree observer.
     */
    override fun onDestroy() {
        super.onDestroy()

        globalLayoutListener?.let {
            llAddCard?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    var tvAddNewCard: TextView? = null

    /**
     * From the arguments; chooses between FullCardViewModel and EmiViewModel when emiList is
     * non-empty.
     */
    var paymentState: PaymentState? = null
    var transparentView: View? = null
    var llAddCard: LinearLayout? = null
    var scrollViewAddCard: NestedScrollView? = null
    var scrollViewActivity: NestedScrollView? = null
    @JvmField var rlEmiInstallment: RelativeLayout? = null
    @JvmField var rlEmiTenuresLayout: RelativeLayout? = null
    /**
     * Tenure options from the arguments; null or empty means a plain card payment, and the tenure
     * sheet builds its list only when this is non-empty.
     */
    var emiList: ArrayList<PaymentOption>? = null
    @JvmField var tvCardNumberLabel: TextView? = null
    @JvmField var tvSelectInstallment: TextView? = null
    @JvmField var tvEmiInterest: TextView? = null
    /**
     * Created the first time the tenure sheet is built and reused afterwards, with its items
     * refreshed from emiList.
     */
    @JvmField var emiAdapter: EmiTenureAdapter? = null
    @JvmField var tvConsentText: TextView? = null
    /**
     * Gates the offline check in the card field's focus handler; while false, focusing that field
     * does not check connectivity.
     */
    @JvmField var networkCheckPending: Boolean = false
    @JvmField var llNameOnCard: LinearLayout? = null
    @JvmField var cardSaveChecked: Boolean = false
    var amount: Double? = 0.0
    var tvMobileNumberLabel: TextView? = null
    @JvmField var rlMobileNumber: RelativeLayout? = null
    @JvmField var llCvvExpiry: LinearLayout? = null
    @JvmField var tvMobileNumberError: TextView? = null
    var etMobileNumber: EditText? = null
    @JvmField var rlCardNumber: RelativeLayout? = null
    @JvmField var pbMobileNumber: ProgressBar? = null
    @JvmField var rlVerifyError: RelativeLayout? = null
    @JvmField var tvVerifyError: TextView? = null
    @JvmField var rlCvv: RelativeLayout? = null
    @JvmField var tvSelectEmiInstallment: TextView? = null
    @JvmField var rlExpiry: RelativeLayout? = null
    var ivEmiIcon: ImageView? = null
    @JvmField var tvFooterEmiName: TextView? = null
    @JvmField var llEmiFooter: LinearLayout? = null
    var ivToolTipCvv: ImageView? = null
    @JvmField var ivIssuerImage: ImageView? = null
    var tvSiSummaryTitle: TextView? = null
    var rlSiSummaryTitle: RelativeLayout? = null
    var ivToolTipExpiry: ImageView? = null

    /**
     * Default source, replaced from the initiated_from argument and compared with "Sodexo" in
     * onCreateView.
     */
    var initiatedFrom: String = "Cards"

    @JvmField var tvOfferText: TextView? = null
    @JvmField var tvErrorExpiry: TextView? = null
    @JvmField var tvErrorCvv: TextView? = null
    @JvmField var btnPay: Button? = null


    /**
     * Focus is taken and the view model notified at once, while the keyboard runnable is posted
     * after focusDelayMillis on a Handler bound to the calling thread's looper; the view must be
     * an EditText or null, or the cast throws.
     */
    fun requestFocusDelayed(view: View?) {
        view?.requestFocus()
        viewModel?.onCardNumberFocusChanged(true)
        Handler().postDelayed(KeyboardShowRunnable(this, view as EditText?), focusDelayMillis)
    }

    /**
     * Runs each time the bottom sheet content is created: the close icon posts closeBottomSheet,
     * and for EMI the tenure list gets a new layout manager plus the adapter, built once and
     * afterwards refilled with emiList and fully refreshed.
     */
    override fun onWidgetViewCreated(view: View, dialog: BottomSheetDialog?) {
        val ivCloseIcon = view.findViewById<ImageView>(ViewIds.ivCloseIcon)
        ivCloseIcon?.setOnClickListener {
            (viewModel as? FullCardViewModel)?.closeBottomSheet?.value = true
        }
        if (!emiList.isNullOrEmpty()) {
            val rvEmiTenures = view.findViewById<RecyclerView>(ViewIds.rvEmiTenures)
            rvEmiTenures?.layoutManager = LinearLayoutManager(context)
            val adapter = emiAdapter
            if (adapter == null) {
                emiAdapter = EmiTenureAdapter(context, emiList, viewModel as? FullCardViewModel)
            } else {
                adapter.items = emiList
                adapter.notifyDataSetChanged()
            }
            rvEmiTenures?.adapter = emiAdapter
        }
    }

    override fun onWidgetDismissed() {}

    /**
     * Routes a field's new text by view id: card, expiry and CVV store it, dismiss any tooltip,
     * run the view model's validator and republish its result, while name, mobile and the second
     * card field compute validity here and then call validateForm; other ids are ignored.
     */
    fun onInputChanged(s: String, id: Int) {

        when (id) {

            ViewIds.et_add_card -> {
                viewModel?.let {
                    it.cardNumber = s
                    it.dismissToolTip.value = true
                    it.validateCardNumber()
                    it.cardNumberValidity.value = it.isCardNumberValid
                }
            }

            ViewIds.etExpiry -> {
                viewModel?.let {
                    it.expiry = s
                    it.dismissToolTip.value = true
                    it.validateExpiry()
                    it.expiryValidity.value = it.isExpiryValid
                }
            }

            ViewIds.etCvv -> {
                viewModel?.let {
                    it.cvv = s
                    it.dismissToolTip.value = true
                    it.validateCvv()
                    it.cvvValidity.value = it.isCvvValid
                }
            }

            ViewIds.etNameOnCard -> {
                viewModel?.let {
                    // Letters, digits, dots and spaces only: "J. R. Smith" is valid, while
                    // "O'Neil" and an empty string are not.
                    it.isNameValid = s.isNotEmpty() && Regex("^[a-zA-Z0-9. ]+$").matches(s)
                    it.validateForm()
                }
            }

            ViewIds.etMobileNumber -> {
                (viewModel as? EmiViewModel)?.let {
                    it.mobileNumber = s
                    // matches() must consume the whole trimmed input, so a valid number is exactly
                    // ten digits starting with 6 to 9: "9876543210" passes, "5876543210" and
                    // "987654321" fail.
                    val eligiblePattern = "[6789][0-9]{9}?"
                    val eligibleMatcher =
                        Pattern.compile(eligiblePattern).matcher(s.trim())
                    it.isMobileNumberValid = s.trim().isNotEmpty() && eligibleMatcher.matches()
                    if (it.isMobileNumberValid) {
                        // Eligibility is checked for every edit that yields a valid number,
                        // against the first payment option only and only when it is an EMIOption,
                        // so paymentOptions must be non-empty; the progress flag is raised before
                        // the API call.
                        val eligibleOption = it.paymentOptions[0] as? EMIOption
                        eligibleOption?.let { option ->
                            option.setPhoneNumber(s)
                            it.eligibilityCheckInProgress.value = true
                            SdkUiInitializer.getApiLayer()?.verifyEligibilityAPI(option, it)
                        }
                    }
                    it.validateForm()
                }
            }

            ViewIds.et_bajaj_card_no -> {
                (viewModel as? EmiViewModel)?.let {
                    it.emiCardNumber = s
                    it.cardNumberError.value = null
                    // Valid means 16 digits beginning with 203040 that also pass the Luhn sum; the
                    // regex runs first, so only digits reach checkLuhn, whose toInt would throw on
                    // anything else.
                    it.isCardNumberValid = s.trim().isNotEmpty() && ("^203040\\d{10}$".toRegex()
                        .matches(s.trim())) && checkLuhn(
                        s.trim())
                    it.cardNumberChanged = true
                    it.cardNumberVerified = false
                    it.validateForm()
                }
            }
        }
    }

    // Luhn checksum: doubles every second digit from the right
    private fun checkLuhn(number: String): Boolean {
        var sum = 0
        var alternate = false
        // Walks from the rightmost digit; the rightmost digit itself is never doubled.
        for (i in number.length - 1 downTo 0) {
            var digit = number.substring(i, i + 1).toInt()
            if (alternate) {
                digit *= 2
                if (digit > 9) {
                    // For a doubled digit above 9 this equals the sum of its two digits: 8 doubles
                    // to 16, giving 6 + 1 = 7.
                    digit = digit % 10 + 1
                }
            }
            sum += digit
            alternate = !alternate
        }
        // Example "79927398713" sums to 70 after doubling, so it passes; an empty string sums to 0
        // and also passes.
        return sum % 10 == 0
    }

    /**
     * Turning the switch off always shows the will-not-be-saved message; turning it on shows the
     * will-be-saved message only after an earlier off, so an initial on is silent. Both card
     * options then follow the switch.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        when (buttonView?.id) {

            ViewIds.switchSaveCard -> {

                if (!isChecked) {
                    cardSaveUnchecked = true
                    tvAddNewCard?.text = resources.getString(StringIds.payu_enter_card_details)
                    DialogHolder.showMessage(
                        resources.getString(StringIds.payu_this_card_will_not_be_saved),
                        PayuDrawables.payu_cards_placeholder, getActivity()
                    )
                } else if (cardSaveUnchecked) {
                    tvAddNewCard?.text = resources.getString(StringIds.payu_add_new_card)
                    DialogHolder.showMessage(
                        resources.getString(StringIds.payu_this_card_will_be_saved),
                        PayuDrawables.payu_cards_placeholder, getActivity()
                    )
                }
                viewModel?.sodexoCardOption?.shouldSaveCard = isChecked
                viewModel?.cardOption?.shouldSaveCard = isChecked
            }
        }
    }

    /**
     * Handles focus per field id: the card field may run an offline check, CVV and expiry validate
     * on both gain and loss, and the EMI mobile and second card fields clear errors on focus and
     * show them on blur.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        when (v?.id) {

            ViewIds.et_add_card -> {

                // Runs only while networkCheckPending is true, repeating the pay button's offline
                // path.
                if (hasFocus && !DialogHolder.isOnline(context) && networkCheckPending){

                    val applicationContext = context!!.applicationContext
                    val receiver = NetworkManager.ConnectivityReceiver()
                    NetworkManager.receiver = receiver
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                    DialogHolder.showMessage(
                        resources.getString(StringIds.payu_no_internet_connection),
                        PayuDrawables.payu_no_internet, getActivity()
                    )
                }

                // Reached whether or not the offline message was shown.
                viewModel?.onCardNumberFocusChanged(hasFocus)
            }

            ViewIds.etCvv -> {

                viewModel?.let { viewModel ->

                    val isValid = viewModel.cvvError

                    // On focus an existing error stays and cvvFocus is posted only when no error
                    // is showing; on blur the error text is set or cleared from the fresh
                    // validation result.
                    if (hasFocus) {
                        viewModel.validateCvv()
                        viewModel.isCvvFocused = true
                        if (isValid.value == null) viewModel.cvvFocus.value = true
                    } else {
                        viewModel.isCvvFocused = false
                        viewModel.validateCvv()

                        if (viewModel.isCvvValid) {
                            isValid.value = null
                        } else {
                            isValid.value = viewModel.appContext.getString(StringIds.payu_cvv_error)
                        }
                    }
                }
            }

            ViewIds.etExpiry -> {

                // Same pattern as the CVV branch, with expiryFocus and the invalid-expiry text.
                viewModel?.let {
                    val isValid = it.expiryError
                    if (hasFocus) {
                        it.validateExpiry()
                        it.isExpiryFocused = true
                        if (isValid.value == null) it.expiryFocus.value = true
                    } else {
                        it.isExpiryFocused = false
                        it.validateExpiry()
                        if (it.isExpiryValid) {
                            isValid.value = null
                        } else {
                            isValid.value = it.appContext.getString(StringIds.payu_invalid_expiry)
                        }
                    }
                }
            }

            ViewIds.etMobileNumber -> {

                (viewModel as? EmiViewModel)?.let {

                    // Validity is recomputed here from the current field text without trimming,
                    // using the same pattern as onInputChanged.
                    val number: String? = etMobileNumber?.text.toString()
                    val eligiblePattern = "[6789][0-9]{9}?"
                    val eligibleMatcher = Pattern.compile(eligiblePattern).matcher(number ?: "")
                    it.isMobileNumberValid = !number.isNullOrEmpty() && eligibleMatcher.matches()

                    val error = it.mobileNumberError
                    val highlight = it.mobileNumberBackground
                    // Focus clears the error and highlights the field; blur turns it red with an
                    // error when invalid, or back to the plain background when valid.
                    if (hasFocus) {
                        error.value = null
                        highlight.value = PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted
                    } else {
                        if (!it.isMobileNumberValid) {
                            error.value = it.appContext.getString(StringIds.payu_invalid_mobile_number)
                            highlight.value = PayuDrawables.payu_rounded_corner_image_red
                        } else {
                            highlight.value = PayuDrawables.payu_rounded_corner_image_for_edittext
                        }
                    }
                }
            }

            ViewIds.et_bajaj_card_no -> {

                (viewModel as? EmiViewModel)?.let {

                    val number = etCardNumber?.text.toString()
                    val isValid = it.cardNumberFieldReset
                    val error = it.cardNumberError
                    // Focus and a valid blur both clear the error and post cardNumberFieldReset;
                    // an invalid blur leaves the error to showCardNumberError, judged by the flag
                    // set in onInputChanged.
                    if (hasFocus) {
                        error.value = null
                        isValid.value = true
                    } else {
                        if (!it.isCardNumberValid) it.showCardNumberError() else {
                            error.value = null
                            isValid.value = true
                        }
                    }
                }
            }
        }

    }

    /**
     * Hides the keyboard whenever the fragment pauses, with the same alive-activity guard and
     * fallback view as the pay button.
     */
    override fun onPause() {
        super.onPause()
        val activity = getActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
            )
        }
    }
}
