/*
 * Collects a bank account for a net-banking payment (account number, holder name, IFSC, account
 * type and verification mode) and then starts that payment. onCreate reads the "paymentModel"
 * argument. onCreateView then inflates the form, builds a BankAccountViewModel from that model,
 * and registers this fragment as the focus, click and text listener of the inputs, so onCreate
 * must run first. Input events update the view model's flags, drawables, error text and sheet
 * layouts, and its LiveData fields are observed back into this fragment. Account type and
 * verification mode are picked in a BottomSheetDialog opened by showBottomSheet, which calls back
 * into onBottomSheetCreated. The pay button writes the beneficiary into the SI params and calls
 * makePayment, or listens for connectivity when offline.
 */
package com.payu.ui.view.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.payu.base.models.PayUBeneficiaryAccountType
import com.payu.base.models.PayUBeneficiaryDetail
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.ui.LayoutIds
import com.payu.ui.PayuDrawables
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.DialogHolder
import com.payu.ui.model.widgets.BottomSheetDialog
import com.payu.ui.view.activities.ButtonStateObserver
import com.payu.ui.view.activities.CheckboxObserver
import com.payu.ui.view.activities.DrawableStateObserver
import com.payu.ui.view.activities.FocusObserver
import com.payu.ui.view.activities.PaymentStateObserver
import com.payu.ui.view.activities.SheetVisibilityObserver
import com.payu.ui.view.activities.TextStateObserver
import com.payu.ui.view.activities.VisibilityObserver
import com.payu.ui.viewmodel.ActivityViewModel
import com.payu.ui.viewmodel.BankAccountViewModel
import com.payu.ui.viewmodel.BankAccountViewModelFactory
import java.util.HashMap
import java.util.regex.Pattern

/**
 * One instance is the listener for every input at once, so each callback tells fields apart by
 * view id or by which field has focus, not by which listener fired.
 */
class StatusFragment : Fragment(), View.OnFocusChangeListener, View.OnClickListener,
    BottomSheetDialog.OnWidgetCallback, TextWatcher {

    @JvmField var siSummaryTitleLayout: RelativeLayout? = null
    var accountNumberInput: EditText? = null
    var accountHolderInput: EditText? = null
    var ifscInput: EditText? = null
    var accountTypeInput: EditText? = null
    var verificationModeInput: EditText? = null
    @JvmField var ifscProgressBar: ProgressBar? = null
    var viewModel: BankAccountViewModel? = null
    @JvmField var bankImageView: ImageView? = null
    var paymentModel: PaymentModel? = null
    @JvmField var accountNumberLayout: RelativeLayout? = null
    var accountHolderLayout: RelativeLayout? = null
    @JvmField var verificationModeContainer: LinearLayout? = null
    var ifscLayout: RelativeLayout? = null
    var verificationModeLayout: RelativeLayout? = null
    var accountTypeLayout: RelativeLayout? = null
    @JvmField var payButton: Button? = null
    var consentText: TextView? = null
    @JvmField var siSummaryTitle: TextView? = null
    @JvmField var accountNumberErrorText: TextView? = null
    var accountNumberLabel: TextView? = null
    @JvmField var ifscErrorText: TextView? = null
    /**
     * Holds the visible text of the checked account-type radio button. Only the account-type sheet
     * listener sets it, and the pay button maps it by exact text.
     */
    var selectedAccountType: String? = null
    /**
     * Set by showBottomSheet to the most recently shown sheet.
     */
    @JvmField var bottomSheet: BottomSheetDialog? = null
    /**
     * Id of the last checked account-type radio button. It stays null until the first pick and
     * re-checks that pick when the sheet is opened again.
     */
    var selectedAccountTypeId: Int? = null

    /**
     * The sheet tag is the type string passed to showBottomSheet. The verification-mode tag
     * selects the first branch, and any other tag is treated as the account-type sheet. Each
     * branch moves the highlight to the field whose sheet is open.
     */
    override fun onBottomSheetCreated(rootView: View, bottomSheetDialog: BottomSheetDialog) {
        if (bottomSheetDialog.tag == "VerificationMode_Bottom_Sheet_Tag") {
            viewModel?.setAccountTypeFieldHighlighted(false)
            viewModel?.setVerificationModeFieldHighlighted(true)

            val netBankingRadioButton = rootView.findViewById<RadioButton>(ViewIds.rb_net_banking)
            val debitCardRadioButton = rootView.findViewById<RadioButton>(ViewIds.rb_debit_card)

            // Pre-checks a button only when a mode was chosen earlier. Any non-empty mode other
            // than "NET_BANKING" checks debit card.
            if (!TextUtils.isEmpty(viewModel?.verificationMode)) {
                if (viewModel?.verificationMode == "NET_BANKING") {
                    netBankingRadioButton.isChecked = true
                    debitCardRadioButton.isChecked = false
                } else {
                    debitCardRadioButton.isChecked = true
                    netBankingRadioButton.isChecked = false
                }
            }

            // Click listeners report the chosen mode string to the view model. Unlike the
            // account-type branch, this code does not dismiss the sheet itself.
            netBankingRadioButton.setOnClickListener {
                viewModel?.selectVerificationMode("NET_BANKING")
            }

            debitCardRadioButton.setOnClickListener {
                viewModel?.selectVerificationMode("DEBIT_CARD")
            }
        } else {
            viewModel?.setVerificationModeFieldHighlighted(false)
            viewModel?.setAccountTypeFieldHighlighted(true)

            // The saved choice is restored before the change listener is attached, so this
            // programmatic check does not fire the listener and close the sheet as soon as it
            // opens.
            selectedAccountTypeId?.let {
                val savedRadio = rootView.findViewById<RadioGroup>(ViewIds.rg_account_type)
                savedRadio?.check(it)
            }

            val accountTypeGroup = rootView.findViewById<RadioGroup>(ViewIds.rg_account_type)

            accountTypeGroup?.setOnCheckedChangeListener { group, checkedId ->
                selectedAccountTypeId = checkedId
                val selectedRadio = group.findViewById<RadioButton>(checkedId)
                selectedAccountType = selectedRadio?.text?.toString()
                // The type counts as valid only when the button text equals the SAVINGS or CURRENT
                // type name, ignoring case. Blank or other text marks it invalid.
                if(!selectedAccountType.isNullOrBlank() &&
                    (selectedAccountType.equals(PayUBeneficiaryAccountType.SAVINGS.getTypeName(), ignoreCase = true) ||
                            selectedAccountType.equals(PayUBeneficiaryAccountType.CURRENT.getTypeName(), ignoreCase = true))
                ) {
                    viewModel?.accountTypeValid = true
                } else {
                    viewModel?.accountTypeValid = false
                }
                // accountTypeInput has this fragment as a text watcher, so this setText reaches
                // afterTextChanged. No focus branch there matches, but validateFields still runs
                // and recomputes the form state.
                accountTypeInput?.setText(selectedAccountType)

                viewModel?.dismissBottomSheet()
            }
        }

        // Both sheet layouts can carry a close icon. If it is missing, the null check skips wiring
        // it.
        val closeIcon = rootView.findViewById<ImageView>(ViewIds.ivCloseIcon)
        closeIcon?.setOnClickListener {
            viewModel?.dismissBottomSheet()
        }
    }

    /**
     * Sets the soft-input mode so the keyboard stays hidden.
     */
    override fun restoreWindowResize() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Shared by all four watched fields. The Editable does not say which field changed, so the
     * field is chosen by focus. Edits in a field that lacks focus, such as the account-type text,
     * skip straight to validateFields.
     */
    override fun afterTextChanged(p0: Editable?) {
        if (accountNumberInput?.hasFocus() == true) {
            viewModel?.validateAccountNumber(
                accountNumberInput?.text?.toString(),
                accountNumberInput?.hasFocus() == true
            )
        } else if (ifscInput?.hasFocus() == true) {
            viewModel?.let { bankAccountViewModel ->
                val ifscText = ifscInput?.text.toString()
                val ifscCode = ifscText.trim()
                bankAccountViewModel.ifscCode = ifscCode
                // A partial code only clears the valid flag. No error is shown while typing, and
                // the highlighted background stays. For example, "ABCD012345" (10 chars) gives no
                // error, and "ABCD0123456" goes on to the pattern check.
                if (ifscCode.length < 11) {
                    bankAccountViewModel.ifscValid = false
                    bankAccountViewModel.ifscError.setValue(null)
                    bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted)
                } else {
                    // An IFSC is exactly 11 uppercase letters or digits
                    val ifscPattern = Pattern.compile("^[A-Z0-9]{11}$")
                    // The AllCaps and 11-char filters set in onCreateView mean this branch sees
                    // exactly 11 uppercased chars. A lowercase letter typed by the user still
                    // matches, while a symbol such as '-' fails.
                    val ifscVerified = ifscPattern.matcher(bankAccountViewModel.ifscCode).matches()
                    if (ifscVerified) {
                        bankAccountViewModel.ifscError.setValue(null)
                        bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted)
                        // ifscValid is not changed here. The API layer receives the raw field text
                        // together with the view model.
                        SdkUiInitializer.getApiLayer()?.fetchIFSCDetails(
                            ifscText, bankAccountViewModel
                        )
                    } else {
                        bankAccountViewModel.ifscValid = false
                        bankAccountViewModel.ifscError.setValue(bankAccountViewModel.appContext.getString(StringIds.payu_invalid_ifsc_code))
                        bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_red)
                    }
                }
            }

        } else if (accountHolderInput?.hasFocus() == true) {
            // The holder name is valid only when it is non-empty after trimming, so "   " counts
            // as invalid.
            viewModel?.accountHolderNameValid = accountHolderInput?.text?.toString()?.trim()?.isNotEmpty() == true
        }
        // Runs after every edit, whichever field changed, so button state always follows the
        // latest flags.
        viewModel?.validateFields()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Handles taps on the two picker fields, which open sheets, and on the pay button.
     */
    override fun onClick(view: View?) {

        when (view?.id) {

            ViewIds.et_account_type -> {
                accountTypeLayout?.requestFocus()
                viewModel?.accountHolderNameFocused?.setValue(false)
                viewModel?.accountHolderNameFocused?.setValue(false)
                // The sheet is requested by posting a layout id to LiveData, and the observer
                // registered in onCreateView reacts to it. Focus moves to the enclosing layout.
                viewModel?.accountTypeSheetLayout?.setValue(LayoutIds.account_type_bottom_sheet_layout)

            }

            ViewIds.et_verification_mode -> {
                verificationModeLayout?.requestFocus()
                viewModel?.accountHolderNameFocused?.setValue(false)
                viewModel?.accountHolderNameFocused?.setValue(false)
                // Same pattern as the account-type field, but posts to the verification-mode sheet
                // LiveData.
                viewModel?.verificationModeSheetLayout?.setValue(LayoutIds.mode_of_verification_type_bottom_sheet_layout)
            }

            // Payment proceeds only when DialogHolder reports a network. Any leftover no-internet
            // message is dismissed first.
            ViewIds.btnPay -> {
                if (DialogHolder.isNetworkAvailable(context)) {
                    DialogHolder.dismissNoInternetMessage()
                    viewModel?.let { bankAccountViewModel ->
                        val accountHolderName = accountHolderInput?.text.toString()
                        val accountNo = accountNumberInput?.text.toString()
                        val ifsc = ifscInput?.text.toString()

                        // Maps by exact button text. Any other text falls back to SAVINGS.
                        val accountType = when (selectedAccountType!!) {
                            "Savings account" -> PayUBeneficiaryAccountType.SAVINGS
                            "Current account" -> PayUBeneficiaryAccountType.CURRENT
                            else -> PayUBeneficiaryAccountType.SAVINGS
                        }

                        val payUSIParams = SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams
                        // When the API layer has no SI params, the beneficiary detail is skipped
                        // but the payment below still runs.
                        payUSIParams?.let { siParams ->
                            val beneficiaryDetailBuilder = PayUBeneficiaryDetail.Builder()
                                .setBeneficiaryName(accountHolderName.trim())
                                .setBeneficiaryAccountNumber(accountNo.trim())
                                .setBeneficiaryIfsc(ifsc.trim())
                                .setBeneficiaryAccountType(accountType)

                            // The verification mode is added only after the user picked one, and
                            // an empty string leaves the builder's default.
                            if (bankAccountViewModel.verificationMode.isNotEmpty()) {
                                beneficiaryDetailBuilder.setVerificationMode(bankAccountViewModel.verificationMode)
                            }

                            val beneficiaryDetail = beneficiaryDetailBuilder.build()
                            siParams.setBeneficiaryDetail(beneficiaryDetail)
                        }

                        com.moengage.core.internal.storage.database.contract.a.f(
                            bankAccountViewModel.appContext,
                            bankAccountViewModel.paymentOption,
                            bankAccountViewModel.verificationMode
                        )

                        SdkUiInitializer.getApiLayer()?.let { api ->
                            val paymentModel = PaymentModel().apply {
                                this.paymentOption = bankAccountViewModel.paymentOption
                                this.paymentFlowState = bankAccountViewModel.paymentFlowState
                            }

                            // The payment callback is created from the option's additional charge
                            // and payment type.
                            api.makePayment(
                                paymentModel, DialogHolder.createPaymentCallback(
                                    bankAccountViewModel.appContext,
                                    bankAccountViewModel.paymentOption.additionalCharge,
                                    bankAccountViewModel.paymentOption.paymentType
                                )
                            )
                        }

                    }
                } else {
                    // The offline path registers a connectivity receiver on the application
                    // context and keeps it in NetworkManager.connectivityReceiver, then shows the
                    // no-internet message.
                    val applicationContext = context!!.applicationContext
                    // Listen for connectivity changes so the screen can react once the network returns
                    val receiver = NetworkManager.ConnectivityReceiver()
                    NetworkManager.connectivityReceiver = receiver
                    applicationContext?.registerReceiver(
                        receiver,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                    DialogHolder.showMessage(
                        resources.getString(StringIds.payu_no_internet_connection),
                        PayuDrawables.payu_no_internet,
                        activity
                    )
                }
            }
        }
    }

    /**
     * Runs before onCreateView. With no arguments, or no "paymentModel" entry, paymentModel stays
     * null and that null is what reaches the view model factory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every findViewById result is kept in a field because the LiveData observers below
        // receive this fragment.
        val rootView = inflater.inflate(LayoutIds.add_net_banking_details_layout, container, false)
        accountNumberInput = rootView?.findViewById(ViewIds.et_account_number)
        accountHolderInput = rootView?.findViewById(ViewIds.et_account_holder_name)
        ifscInput = rootView?.findViewById(ViewIds.etIfsc)
        // Forces uppercase and caps the IFSC at 11 characters; afterTextChanged relies on this
        // limit.
        ifscInput?.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(11))
        ifscErrorText = rootView?.findViewById(ViewIds.tvIfscError)
        ifscProgressBar = rootView?.findViewById(ViewIds.pbfetchIfsc)
        accountTypeInput = rootView?.findViewById(ViewIds.et_account_type)
        bankImageView = rootView?.findViewById(ViewIds.iv_bank_image)
        accountNumberLayout = rootView?.findViewById(ViewIds.rlAccountNumber)
        payButton = rootView?.findViewById(ViewIds.btnPay)
        consentText = rootView?.findViewById(ViewIds.tv_consent_text)
        accountNumberErrorText = rootView?.findViewById(ViewIds.tvAccountNumberMinLengthError)
        accountHolderLayout = rootView?.findViewById(ViewIds.rlAccountHolderName)
        ifscLayout = rootView?.findViewById(ViewIds.rlIfsc)
        accountTypeLayout = rootView?.findViewById(ViewIds.rlAccountType)
        accountNumberLabel = rootView?.findViewById(ViewIds.tvAccountNumberLabel)
        verificationModeLayout = rootView?.findViewById(ViewIds.rlVerificationMode)
        verificationModeContainer = rootView?.findViewById(ViewIds.llVerificationMode)
        verificationModeInput = rootView?.findViewById(ViewIds.et_verification_mode)
        siSummaryTitle = rootView?.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = rootView?.findViewById(ViewIds.tv_si_summary_title_layout)
        // The pay button starts disabled and half transparent until view model state observed
        // below changes it.
        payButton?.alpha = 0.5f
        payButton?.isEnabled = false
        accountNumberInput?.onFocusChangeListener = this
        accountHolderInput?.onFocusChangeListener = this
        ifscInput?.onFocusChangeListener = this
        accountTypeInput?.setOnClickListener(this)
        verificationModeInput?.setOnClickListener(this)
        accountNumberInput?.addTextChangedListener(this)
        accountHolderInput?.addTextChangedListener(this)
        ifscInput?.addTextChangedListener(this)
        accountTypeInput?.addTextChangedListener(this)
        payButton?.setOnClickListener(this)
        // The factory receives the payment model under the "paymentModel" key.
        val map: HashMap<String, Any?> = HashMap()
        map["paymentModel"] = paymentModel
        val activity = activity
        // The view model is created only while the host activity is alive. Otherwise viewModel
        // stays null and every viewModel?. call below, including all observer registrations, does
        // nothing.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            viewModel = ViewModelProvider(
                this,
                BankAccountViewModelFactory(activity.application, map)
            ).get(BankAccountViewModel::class.java)
            // The activity-scoped ViewModel is shared with the host. The third updateCharges
            // argument is true only for NB payments that have SI params.
            val activitySharedViewModel = ViewModelProvider(
                this.activity ?: throw Exception(
                    "Invalid Activity"
                )
            ).get(ActivityViewModel::class.java)
            activitySharedViewModel.updateCharges(
                paymentModel?.paymentOption?.additionalCharge, paymentModel?.paymentOption?.gst,
                paymentModel?.paymentOption?.paymentType == PaymentType.NB
                        && SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams != null
            )
        }

        // Each LiveData is observed with an observer class given this fragment and an integer
        // argument. Most are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel?.paymentState?.observe(viewLifecycleOwner, PaymentStateObserver(this, 2))
        viewModel?.accountHolderNameFocused?.observe(viewLifecycleOwner, VisibilityObserver(this, 2))
        viewModel?.buttonState?.observe(viewLifecycleOwner, ButtonStateObserver(this, 2))
        viewModel?.verificationModeSheetLayout?.observe(viewLifecycleOwner, SheetVisibilityObserver(this, 2))
        viewModel?.accountTypeSheetLayout?.observe( this, ImageVisibilityObserver(this, 0))
        viewModel?.enableState?.observe(viewLifecycleOwner, AlphaEnabledObserver(this, 0))
        viewModel?.currencyText?.observe(viewLifecycleOwner, CurrencyObserver(this, 0))
        viewModel?.displayText?.observe(viewLifecycleOwner, TextObserver(this, 0))
        viewModel?.hintVisibility?.observe(viewLifecycleOwner, HintVisibilityObserver(this, 0))
        viewModel?.accountHolderNameBackground?.observe(viewLifecycleOwner, HighlightObserver(this, 0))
        viewModel?.ifscBackground?.observe(viewLifecycleOwner, DrawableStateObserver(this, 1))
        viewModel?.textState?.observe(viewLifecycleOwner, TextStateObserver(this, 1))
        viewModel?.buttonEnabled?.observe(viewLifecycleOwner, ButtonEnabledObserver(this, 1))
        viewModel?.fieldVisibility?.observe(viewLifecycleOwner, FieldVisibilityObserver(this, 1))
        viewModel?.ifscError?.observe(viewLifecycleOwner, ErrorObserver(this, 1))
        viewModel?.labelText?.observe(viewLifecycleOwner, TextObserver(this, 1))
        viewModel?.hintText?.observe(viewLifecycleOwner, HintVisibilityObserver(this, 1))
        viewModel?.errorText?.observe(viewLifecycleOwner, ErrorTextObserver(this, 1))
        viewModel?.focusState?.observe(viewLifecycleOwner, FocusObserver(this, 2))
        viewModel?.checkboxState?.observe(viewLifecycleOwner, CheckboxObserver(this, 2))
        // The form opens with the account number focused, and the view model is told directly
        // because no focus-change event has fired yet.
        accountNumberInput?.requestFocus()
        viewModel?.onAccountNumberFocusChanged(true)
        return rootView
    }

    /**
     * Any text field's focus change first clears both picker highlights, which
     * onBottomSheetCreated had set.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        viewModel?.setAccountTypeFieldHighlighted(false)
        viewModel?.setVerificationModeFieldHighlighted(false)
        when (view?.id) {
            ViewIds.et_account_number -> {
                viewModel?.onAccountNumberFocusChanged(hasFocus)
                viewModel?.validateAccountNumber(
                    accountNumberInput?.text?.toString(),
                    hasFocus
                )
            }

            ViewIds.etIfsc -> {
                viewModel?.let { bankAccountViewModel ->
                    if (hasFocus) {
                        // On gaining focus, an invalid IFSC has its error cleared, so the user can
                        // edit without the message showing.
                        if (!bankAccountViewModel.ifscValid) {
                            bankAccountViewModel.ifscError.setValue(null)
                        }
                        bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted)
                    } else {
                        // On losing focus, a valid IFSC gets the normal background, and anything
                        // else shows the error and red border. A 10-char entry that raised no
                        // error while typing is flagged here.
                        if (bankAccountViewModel.ifscValid) bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext)
                        else {
                            bankAccountViewModel.ifscError.setValue(bankAccountViewModel.appContext.getString(StringIds.payu_invalid_ifsc_code))
                            bankAccountViewModel.ifscBackground.setValue(PayuDrawables.payu_rounded_corner_image_red)
                        }
                    }
                }
            }

            ViewIds.et_account_holder_name -> {
                viewModel?.let { bankAccountViewModel ->
                    bankAccountViewModel.accountHolderNameFocused.setValue(hasFocus)
                    // Highlighted while focused. After focus leaves, the border is normal or red
                    // according to the accountHolderNameValid flag that afterTextChanged
                    // maintains.
                    if (hasFocus) {
                        bankAccountViewModel.accountHolderNameBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext_highlighted)
                    }
                    else if (bankAccountViewModel.accountHolderNameValid) bankAccountViewModel.accountHolderNameBackground.setValue(PayuDrawables.payu_rounded_corner_image_for_edittext)
                    else bankAccountViewModel.accountHolderNameBackground.setValue(PayuDrawables.payu_rounded_corner_image_red)
                }
            }
        }
    }
    /**
     * Does nothing when the fragment has no activity or the activity is finishing or destroyed.
     * The layout id travels in the "layoutId" argument, and type becomes the fragment-manager tag
     * that onBottomSheetCreated compares.
     */
    companion object {
        @JvmStatic
        fun showBottomSheet(fragment: StatusFragment, layoutId: Int, type: String) {

            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {

                    val bottomSheet = BottomSheetDialog()

                    val bundle = Bundle()
                    bundle.putInt("layoutId", layoutId)
                    bottomSheet.arguments = bundle

                    fragment.bottomSheet = bottomSheet

                    bottomSheet.show(activity.supportFragmentManager, type)

                    // The fragment is attached as the widget callback on the same instance stored
                    // in fragment.bottomSheet.
                    fragment.bottomSheet?.onWidgetCallback = fragment
                }
            }
        }
    }
}
