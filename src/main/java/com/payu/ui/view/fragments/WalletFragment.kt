/*
 * Shows a wallet or UPI payment screen built around one text field, which holds a phone number for
 * wallets and a VPA for UPI. onCreate reads the PaymentModel from the arguments. onCreateView then
 * builds a WalletViewModel from that model and binds each of its LiveData values to a view. Input
 * goes back to the view model through a TextWatcher and the focus listener, and results from the
 * phone-number hint picker arrive in onActivityResult. The verify click calls
 * viewModel.verifyPhoneNumber, and the pay click builds a new PaymentModel for
 * SdkUiInitializer.apiLayer. Every handler reaches viewModel through safe calls, because it stays
 * null until onCreateView has built it.
 */
package com.payu.ui.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.moengage.core.internal.storage.database.contract.a
import com.payu.base.models.PaymentModel
import com.payu.base.models.PaymentType
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.ui.PayuDrawables
import com.payu.ui.PayuLayouts
import com.payu.ui.PayuStrings
import com.payu.ui.SdkUiInitializer
import com.payu.ui.ViewIds
import com.payu.ui.model.managers.NetworkManager
import com.payu.ui.model.utils.Utils
import com.payu.ui.viewmodel.PaymentViewModel
import com.payu.ui.viewmodel.ViewModelFactory
import com.payu.ui.viewmodel.CardInputViewModel
import com.payu.ui.viewmodel.WalletViewModel

/**
 * Fragment that passes view events on to WalletViewModel and renders that view model's state. It
 * also takes click events for the verify link and the pay button, and focus events for the phone
 * field.
 */
class WalletFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener {

    @JvmField var walletNameView: TextView? = null
    var phoneNumberLabel: TextView? = null
    @JvmField var verifyNumberView: TextView? = null
    @JvmField var verifiedTextView: TextView? = null
    var footerWalletNameView: TextView? = null
    var payButton: Button? = null
    var footerLayout: LinearLayout? = null
    var phoneNumberLayout: RelativeLayout? = null
    var walletIconView: ImageView? = null
    @JvmField var phoneEditText: EditText? = null
    @JvmField var verifyProgressBar: ProgressBar? = null
    var verifiedIconView: ImageView? = null
    var siSummaryTitleView: TextView? = null
    var siSummaryTitleLayout: RelativeLayout? = null
    var consentTextView: TextView? = null
    /**
     * Created in onCreateView, and only when the activity is neither finishing nor destroyed.
     * Until then it is null, and all handlers quietly skip their view-model calls.
     */
    @JvmField var viewModel: WalletViewModel? = null
    /** View model of a one-field input (UPI id or phone number) when this screen is used for one. */
    @JvmField var inputViewModel: CardInputViewModel? = null
    var paymentModel: PaymentModel? = null
    /**
     * Request code for the hint-picker intent. onActivityResult acts only on results that carry
     * this same value.
     */
    val requestCode = 1000
    /**
     * Time of the last accepted pay click, in SystemClock.elapsedRealtime milliseconds. It is used
     * to ignore repeat taps that come less than a second apart.
     */
    var mLastClickTime: Long = 0

    /**
     * Registers a new NetworkReceiver for connectivity broadcasts on the application context and
     * shows the no-internet error. Each call registers another receiver and replaces the one
     * stored in NetworkManager.networkReceiver. The context!! calls throw if the fragment is not
     * attached.
     */
    fun showNoInternetMessage() {
        val applicationContext: Context? = context!!.applicationContext
        val networkReceiver = NetworkManager.NetworkReceiver()
        NetworkManager.networkReceiver = networkReceiver

        applicationContext?.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Utils.showErrorMessage(
            context!!.resources.getString(PayuStrings.payu_no_internet_connection),
            PayuDrawables.payu_no_internet, activity
        )
    }

    /**
     * Opens the Google credentials phone-number hint picker. The result comes back in
     * onActivityResult under requestCode.
     */
    fun requestPhoneHint() {
        val viewModel = this.viewModel
        // The hintPickerShown flag keeps a second picker from opening while one is already up.
        // This matters because the showPhoneHint observer can fire again, for example when
        // LiveData re-delivers its last value to a new view.
        if (viewModel != null && !viewModel.hintPickerShown) {
            context?.let {
                val hintRequest = HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build()

                val googleApiClient = Credentials.getClient(
                    it, CredentialsOptions.Builder()
                        .forceEnableSaveDialog()
                        .build()
                )

                val intent = googleApiClient.getHintPickerIntent(hintRequest)

                try {
                    startIntentSenderForResult(intent.intentSender, requestCode,
                        null, 0, 0, 0, null)
                    // The flag is set only after the intent sender started. If SendIntentException
                    // is thrown it stays false, so a later request can try again.
                    this.viewModel?.hintPickerShown = true
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Handles the hint-picker result. The hintPickerShown flag is cleared first, whatever the
     * outcome, so that the picker can be requested again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            val viewModel = this.viewModel
            viewModel?.hintPickerShown = false
            // A RESULT_OK with null data falls into the else branch, the same as a cancel.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val credential = data
                    .getParcelableExtra<Credential>(Credential.EXTRA_KEY)

                // A RESULT_OK with an empty credential id changes nothing. The hint flags also
                // stay as they were in that case.
                if (credential != null && credential.id.isNotEmpty()) {
                    this.viewModel?.onPhoneNumberSelected(credential.id)
                }
            }
            else if (viewModel != null)
            {
                // On cancel or failure, hintRequested and showPhoneHint are both reset to false.
                // This keeps the picker from reopening on its own.
                viewModel.hintRequested = false
                viewModel.showPhoneHint.setValue(false)
            }
        }
    }

    /**
     * Handles the two clickable views. Any other view id is ignored.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == ViewIds.tvVerifyNumber) {
            // Requests focus on the container. When that focus change takes place, the edit text
            // can lose focus and onFocusChange can report false to the view model before
            // verification starts.
            this.phoneNumberLayout?.requestFocus()
            if (Utils.isOnline(context)) {
                Utils.dismissSnackBar()
                this.paymentModel?.paymentOption?.let { paymentOption ->
                    val paymentType = paymentOption.paymentType
                    activity?.let {
                        if (paymentType != null && !it.isFinishing) {
                            val context = it.applicationContext
                            try {
                                // Builds params with type set to "UPI" for UPI payments and
                                // "Olamoney" for every other payment type, plus a fixed
                                // event_value, and passes them to a.l. Any exception here is
                                // printed and swallowed, so verification still runs.
                                val params = a.c()
                                if (paymentType == PaymentType.UPI) {
                                    params.put("type", "UPI")
                                } else {
                                    params.put("type", "Olamoney")
                                }
                                params.put(
                                    "event_value",
                                    "Verify Api Called"
                                )
                                a.l(
                                    context,
                                    params
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // The raw edit text goes to verifyPhoneNumber without trimming. The pay path, by
                // contrast, trims it.
                this.viewModel?.verifyPhoneNumber(this.phoneEditText?.text.toString())
            } else {
                this.showNoInternetMessage()
            }
        }
        else if (id == ViewIds.btnPay) {
            // Debounce check. For example, an accepted click at 5000 ms followed by one at 5600 ms
            // gives a difference of 600, which is under 1000, so the second click returns.
            // mLastClickTime is not updated for ignored clicks, so the window always counts from
            // the last accepted click.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }
            // The timestamp is updated before the online check. A click made while offline
            // therefore still starts a new one-second window.
            mLastClickTime = SystemClock.elapsedRealtime()
            if (Utils.isOnline(context)) {
                Utils.dismissSnackBar()
                this.viewModel?.paymentOption?.let { paymentOption ->
                    activity?.let {
                        if (!it.isFinishing)
                            // Called with the view model's payment option and only while the
                            // activity is not finishing. It runs before the payment itself is
                            // made.
                            a.f(it.applicationContext, paymentOption, null)
                    }
                }
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // The trimmed text becomes the wallet phone number or the UPI VPA, depending
                    // on the payment type.
                    val enteredText = this.phoneEditText?.text.toString().trim()
                    val paymentType = viewModel.paymentType
                    if (paymentType != null) {
                        val application = viewModel.app
                        val flowState = viewModel.paymentFlowState
                        val paymentOption = viewModel.paymentOption
                        when (paymentType) {
                            PaymentType.WALLET -> {
                                // This cast throws ClassCastException if the view model's option
                                // is not a WalletOption. The same holds for the UPIOption cast in
                                // the UPI branch.
                                val option = paymentOption as WalletOption
                                option.phoneNumber = enteredText
                                val apiLayer = SdkUiInitializer.apiLayer
                                if (apiLayer != null) {
                                    // A fresh PaymentModel carries the edited option and the view
                                    // model's flow state. The paymentModel field from the
                                    // arguments is not reused. If apiLayer is null, the click does
                                    // nothing.
                                    val model = PaymentModel()
                                    model.paymentOption = option
                                    model.paymentFlowState = flowState
                                    apiLayer.makePayment(
                                        model,
                                        Utils.createChargesInfo(application, option.additionalCharge, null)
                                    )
                                }
                            }
                            PaymentType.UPI -> {
                                val option = paymentOption as UPIOption
                                option.vpa = enteredText
                                val apiLayer = SdkUiInitializer.apiLayer
                                if (apiLayer != null) {
                                    val model = PaymentModel()
                                    model.paymentOption = option
                                    model.paymentFlowState = flowState
                                    apiLayer.makePayment(
                                        model,
                                        Utils.createChargesInfo(application, option.additionalCharge, null)
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            } else {
                this.showNoInternetMessage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // paymentModel stays null if there are no arguments or the key is missing. It feeds
            // both the fee details and the view model factory in onCreateView.
            paymentModel = it.getParcelable("paymentModel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot set to false, because the fragment manager
        // attaches the returned view itself.
        val view = inflater.inflate(
            PayuLayouts.fragment_wallet,
            container, false)

        phoneNumberLabel = view.findViewById(ViewIds.tvPhoneNumberLabel)
        walletNameView = view.findViewById(ViewIds.tvWalletName)
        verifyNumberView = view.findViewById(ViewIds.tvVerifyNumber)
        verifiedTextView = view.findViewById(ViewIds.tvVerifiedText)
        footerWalletNameView = view.findViewById(ViewIds.tvFooterWalletName)
        payButton = view.findViewById(ViewIds.btnPay)
        footerLayout = view.findViewById(ViewIds.llWalletFooter)
        walletIconView = view.findViewById(ViewIds.ivWallet)
        val saveWalletSwitch = view.findViewById<SwitchCompat>(ViewIds.switchSaveWallet)
        verifyProgressBar = view.findViewById(ViewIds.pbVerify)
        verifiedIconView = view.findViewById(ViewIds.ivVerified)
        phoneNumberLayout = view.findViewById(ViewIds.rlPhoneNumber)
        phoneEditText = view.findViewById(ViewIds.etPhone)
        siSummaryTitleView = view.findViewById(ViewIds.tv_si_summary_title)
        siSummaryTitleLayout = view.findViewById(ViewIds.tv_si_summary_title_layout)

        // Focus and text events from the phone field go to the view model. Clicks on the verify
        // link and the pay button go to onClick.
        phoneEditText?.onFocusChangeListener = this
        verifyNumberView?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        phoneEditText?.addTextChangedListener(object : TextWatcher {
            // Only the final text is passed on to the view model.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires for every edit, including setText calls from the phoneNumber observer
                // below. Text the view model pushes therefore returns to it through
                // onPhoneTextChanged.
                viewModel?.onPhoneTextChanged(s.toString())
            }
        })
        consentTextView = view.findViewById(ViewIds.tv_consent_text)

        this.activity?.let {
            // This PaymentViewModel is scoped to the activity, so its fee details are shared with
            // the other screens of that activity. The additionalCharge and gst of the payment
            // option are sent there, with false as the third argument.
            val sharedViewModel = ViewModelProvider(it).get(PaymentViewModel::class.java)
            sharedViewModel?.let { paymentViewModel ->
                val convenienceFee = paymentModel?.paymentOption?.additionalCharge
                val gst = paymentModel?.paymentOption?.gst

                paymentViewModel.updateFeeDetails(convenienceFee, gst, false)

                val bundle = HashMap<String, Any?>()
                // The factory receives the payment model under the same "paymentModel" key that
                // onCreate read it from.
                bundle["paymentModel"] = paymentModel

                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    this.viewModel = ViewModelProvider(
                        this,
                        ViewModelFactory(
                            currentActivity.application,
                            bundle
                        )
                    ).get(WalletViewModel::class.java)
                }

                // All observers use viewLifecycleOwner, so they are removed when this view is
                // destroyed. A recreated view gets the latest value of each LiveData again
                // straight away.
                viewModel?.walletName?.observe(viewLifecycleOwner) { walletNameView?.text = it }
                viewModel?.phoneNumberLabelText?.observe(viewLifecycleOwner) { phoneNumberLabel?.text = it }
                viewModel?.verifyNumberVisible?.observe(viewLifecycleOwner) {
                    verifyNumberView?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.verifiedTextVisible?.observe(viewLifecycleOwner) {
                    verifiedTextView?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.footerWalletName?.observe(viewLifecycleOwner) { footerWalletNameView?.text = it }
                viewModel?.payButtonEnabled?.observe(viewLifecycleOwner) { payButton?.isEnabled = it }
                viewModel?.footerVisible?.observe(viewLifecycleOwner) {
                    footerLayout?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.walletIcon?.observe(viewLifecycleOwner) { walletIconView?.setImageResource(it) }
                viewModel?.verifyProgressVisible?.observe(viewLifecycleOwner) {
                    verifyProgressBar?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.verifiedIconVisible?.observe(viewLifecycleOwner) {
                    verifiedIconView?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.siSummaryVisible?.observe(viewLifecycleOwner) {
                    siSummaryTitleLayout?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.siSummaryTitle?.observe(viewLifecycleOwner) { siSummaryTitleView?.text = it }
                viewModel?.phoneNumberError?.observe(viewLifecycleOwner) { phoneEditText?.error = it }
                viewModel?.verifyNumberEnabled?.observe(viewLifecycleOwner) { verifyNumberView?.isEnabled = it }
                viewModel?.consentText?.observe(viewLifecycleOwner) { consentTextView?.text = it }
                viewModel?.showPhoneHint?.observe(viewLifecycleOwner) {
                    // Only true opens the picker. False, which onActivityResult sets after a
                    // cancel, does nothing here.
                    if (it) requestPhoneHint()
                }
                // setText also fires the TextWatcher above, which sends the same text back to
                // onPhoneTextChanged.
                viewModel?.phoneNumber?.observe(viewLifecycleOwner) { phoneEditText?.setText(it) }
                viewModel?.consentVisible?.observe(viewLifecycleOwner) {
                    consentTextView?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.phoneNumberLabelVisible?.observe(viewLifecycleOwner) {
                    phoneNumberLabel?.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel?.verifiedText?.observe(viewLifecycleOwner) { verifiedTextView?.text = it }
                viewModel?.phoneInputEnabled?.observe(viewLifecycleOwner) { phoneEditText?.isEnabled = it }
                viewModel?.phoneLayoutVisible?.observe(viewLifecycleOwner) {
                    phoneNumberLayout?.visibility = if (it) View.VISIBLE else View.GONE
                }

                // The view model is told about the focus directly. This way it learns the field is
                // focused even when requestFocus causes no focus change event, for example when
                // the field already has focus.
                this.phoneEditText?.requestFocus()
                this.viewModel?.onPhoneFocusChanged(true)
                return view
            }
        }

        // Reached only when there is no activity. In that case onCreateView fails rather than
        // returning an unbound view.
        throw Exception("Invalid Activity")
    }

    /**
     * Only focus changes of the phone edit text are sent on to the view model.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val id = view?.id
        if (id == ViewIds.etPhone) {
            viewModel?.onPhoneFocusChanged(hasFocus)
        }
    }
}
