/*
 * Runs the checkout screen: it lists payment options, sends the chosen one to a gateway, and turns
 * the gateway's answer into a success dialog, a shipping-details screen or a failure view.
 * onCreate reads the amount, wallet, cashback and SKU/language extras, then loads the cart items,
 * payment options and banner. onPaymentSelected first asks for a phone number and WhatsApp consent
 * if needed, then onPaymentMethodSelected sets selectedPaymentMode and starts either the PayU flow
 * or viewModel.initiatePayment. Results come back through the initiatePayment LiveData,
 * onActivityResult or the Razorpay callbacks. All of these end in handlePaymentSuccess, or in
 * showPaymentFailedView together with markPaymentFailed or markPaymentCancel. selectedPaymentMode
 * has to be set before a result arrives, because onActivityResult branches on it first.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivityCheckoutBinding
import com.alvorio.dailyhoroscope.databinding.DialogPaymentSuccessBinding
import com.alvorio.dailyhoroscope.databinding.DialogPhoneBinding
import com.alvorio.dailyhoroscope.databinding.LayoutPaymentDetailsBinding
import com.alvorio.dailyhoroscope.databinding.LayoutPaymentFooterBinding
import com.alvorio.dailyhoroscope.databinding.LayoutToolbarBinding
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.PaymentRepository
import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.phaseII.viewmodel.CheckoutViewModel
import com.alvorio.dailyhoroscope.phaseII.views.adapter.PaymentOptionAdapter
import com.alvorio.dailyhoroscope.presenter.CurrentSelectedStaticVariables
import com.alvorio.dailyhoroscope.presenter.PayUGateway
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import com.alvorio.horoscope.hindi.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both the option adapter's selection listener and Razorpay's result listener, so taps
 * in the option list and Razorpay SDK results both call back into this instance.
 */
class CheckoutActivity : BaseCheckoutActivity(), PaymentOptionAdapter.PaymentSelectListener,
    PaymentResultWithDataListener {

    // region Member variables
    private var paymentDialog: AlertDialog? = null

    /**
     * Receives its items in onCreate from viewModel.getPaymentOptions(); selections come back
     * through onPaymentSelected.
     */
    @Inject
    lateinit var paymentAdapter: PaymentOptionAdapter

    @Inject
    lateinit var paymentRepository: PaymentRepository

    /**
     * startPayUFlow asks this whether the current user email is a test account.
     */
    @Inject
    lateinit var checkoutRepository: CheckoutRepository
    private lateinit var binding: ActivityCheckoutBinding
    /**
     * The toolbar, summary and footer bindings are all bound to the one activity root in onCreate,
     * so they view parts of the same hierarchy rather than separate inflations.
     */
    private lateinit var toolbarBinding: LayoutToolbarBinding

    // Other variables
    private lateinit var summaryBinding: LayoutPaymentDetailsBinding
    private lateinit var footerBinding: LayoutPaymentFooterBinding
    /**
     * Created anew by each startPayUFlow call; onActivityResult dereferences it with !! whenever
     * selectedPaymentMode is "payU".
     */
    private var payUGateway: PayUGateway? = null
    private var retryPending = false
    /**
     * razorPaySelected is set when razorPay is picked and cleared when any other mode is picked.
     * showPaymentFailedView turns it into retryPending, so the next razorPay pick opens the retry
     * dialog instead of paying straight away.
     */
    private var razorPaySelected = false
    private val viewModel: CheckoutViewModel by viewModels()
    /**
     * Parsed from the SKULANGJSON extra and left empty when that extra is absent; passed to every
     * payment and logging call.
     */
    private var cartArray: JSONArray = JSONArray()
    /**
     * handlePaymentSuccess looks for "PCOL" or "PPOL" here to decide between the shipping-details
     * screen and the success dialog.
     */
    private var productTypes = arrayListOf<String>()
    /**
     * startPayUFlow reads the "skuList" and "languageList" entries; a missing key yields null.
     */
    private var requestParams: HashMap<String, String> = hashMapOf()

    /**
     * Filled by parsePaymentCards; only its first entry matters, because it picks the gateway used
     * in the razorPay branch.
     */
    private val paymentCardList: ArrayList<String> = arrayListOf()
    private var cartItems: List<CartDataModel> = arrayListOf()
    /**
     * Public so that continuePhoneTracking can reach it from outside the class.
     */
    val firebaseTracker = FirebaseTracker()


    private var sourceScreen = ""
    private var totalAmount: String = ""
    private var skuLangJson: String? = ""
    private val launchSource = ""
    private var walletBalance: String = ""
    /**
     * onActivityResult checks this before the request code, so it decides how any returning result
     * is read.
     */
    private var selectedPaymentMode = ""
    private var cashbackAmount: String = ""
    /**
     * Matched against option titles to pin the previous choice at the top of the retry dialog.
     */
    private var selectedPaymentTitle = ""

    private var paymentOptionsJson: JSONObject = JSONObject()
    /**
     * Stays "PCOL" unless a success finds "PPOL" among productTypes. Once switched it is not
     * reset, because it is a field.
     */
    var currentSku = "PCOL"

    @SuppressLint("SetTextI18n")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The view is inflated once, and the included layouts are bound against its root before
        // setContentView.
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        toolbarBinding = LayoutToolbarBinding.bind(binding.root)
        summaryBinding = LayoutPaymentDetailsBinding.bind(binding.root)
        footerBinding = LayoutPaymentFooterBinding.bind(binding.root)

        setContentView(binding.root)

        // Stored for the companion's getInstance, which then returns the most recently created
        // checkout.
        instance = this
        // The bought items, for the shipping details and the purchase update after payment.
        viewModel.loadCartItems().observe(this) { result -> result.data?.let { cartItems = it } }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressPayment.visibility = View.GONE
        }

        StaticMethods.pickCountryCode(this)

        val extras = intent.extras
        // Wallet and cashback are only read when TOTAL_AMOUNT is present; each falls back to ""
        // when its own key is missing. The cashback text is also persisted under
        // "cashbackRedeemed".
        if (extras != null && extras.containsKey("TOTAL_AMOUNT")) {
            totalAmount = extras.getString("TOTAL_AMOUNT") ?: ""
            walletBalance = extras.getString("WALLET_BALANCE") ?: ""
            cashbackAmount = extras.getString("CASHBACK_AMT") ?: ""
            SharedPreferenceMethods.setToSharedPreference(
                this@CheckoutActivity,
                "cashbackRedeemed",
                cashbackAmount
            )
        }

        if (extras != null && extras.containsKey("SKULANGJSON")) {
            skuLangJson = extras.getString("SKULANGJSON")
            // Parsed at once into cartArray, which every later payment and logging call receives.
            cartArray = JSONArray(skuLangJson)
        }

        // Warms up the Razorpay checkout ahead of a possible Razorpay payment.
        Checkout.preload(this)
        setSupportActionBar(toolbarBinding.toolbar as Toolbar?)

        (toolbarBinding.toolbar as Toolbar).setNavigationIcon(R.drawable.backarrow)
        // The !! relies on setSupportActionBar having been called two lines above.
        supportActionBar!!.title = this.resources.getString(R.string.payment_options)
        (toolbarBinding.toolbar as Toolbar).setNavigationOnClickListener {
            // Toolbar back navigation takes the same exit path as the system back button.
            exitCheckout()
        }

        // If the options JSON fails to parse, paymentCardList stays empty and the razorPay branch
        // falls back to the "razorPay" mode.
        paymentCardList.clear()
        try {
            val paymentOption = StaticMethods.getPaymentOption(this)
            paymentOptionsJson = JSONObject(paymentOption.toString())
            parsePaymentCards()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            val recyclerView = binding.paymentRecyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(this))
            recyclerView.setAdapter(paymentAdapter)

            (summaryBinding.txtTotalAmount as TextView).text =
                this.getString(R.string.rupee_symbol) + totalAmount

            arrayListOf<String>()
            val methods = viewModel.getPaymentOptions()
            paymentAdapter.items = methods

            // The banner is visible only while the last emitted value is non-null.
            val data = MutableLiveData<Any>()
            viewModel.loadBannerData(data)
            data.observe(this) { result ->
                binding.bannerView.visibility = if (result != null) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Set OnClickListener on the views
        (footerBinding.txtCall as TextView).setOnClickListener(this)

        lifecycleScope.launch(Dispatchers.Main) {
            binding.txtPaymentOptions.text = getString(R.string.payment_options)
        }
    }

    /**
     * Starts a payment through viewModel.initiatePayment with the current cart, total and mode.
     * Each emitted HashMap's "status" and "reason" go to handlePaymentStatus, and emissions that
     * are not maps are ignored. The button click is tracked on the IO dispatcher.
     */
    private fun observePaymentStatus() {
        // Observe payment status changes
        viewModel.initiatePayment(cartArray, totalAmount, selectedPaymentMode).observe(this) { data ->
            if (data is HashMap<*, *>) {
                // A missing key turns into the text "null", which handlePaymentStatus treats as an
                // unknown status.
                handlePaymentStatus(data["status"].toString(), data["reason"].toString())
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setButtonClickActions(
                this@CheckoutActivity, selectedPaymentMode, "scr_checkout", "", ""
            )
        }
    }

    /**
     * Handles only the three failure statuses; any other value, including "null", does nothing
     * here. Success is therefore reported only through onActivityResult or the Razorpay callbacks.
     */
    private fun handlePaymentStatus(paymentStatus: String, reason: String?) {
        when (paymentStatus) {
            "payment_error" -> {
                Snackbar.make(
                    binding.paymentRecyclerView,
                    "Problem while loading paytm, please try after some time or choose other payment method",
                    Snackbar.LENGTH_LONG
                ).show()
                showPaymentFailedView()
            }

            "userCancelled" -> {
                // The reason string is passed on as markPaymentCancel's transaction-id argument.
                markPaymentCancel("paytm", reason)
                showPaymentFailedView()
            }

            "failed" -> {
                showPaymentFailedView()
                // Reported with payment type "payU" and an empty transaction id, whatever mode was
                // selected.
                markPaymentFailed("", "payU", "")
            }

            else -> {}
        }
    }

    /**
     * Reads the comma-separated "payment_card" text of the first "payment_options" entry. For
     * example, "payU,upi" gives ["payU", "upi"]. Entries are not trimmed, so " upi" keeps its
     * space. A missing key or an empty array only logs the error and leaves the list empty.
     */
    private fun parsePaymentCards() {
        paymentCardList.clear()
        try {
            val paymentOptions = paymentOptionsJson.getJSONArray("payment_options")
            val jsonObject = paymentOptions.getJSONObject(0) // Get the first object
            val paymentCards = jsonObject.getString("payment_card")
            val cardList = paymentCards.split(",").toTypedArray()
            paymentCardList.addAll(cardList)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the view-model session, finishes the screen and plays the close animation.
     * LauncherActivity is opened first only when launchSource is non-empty, and any exception is
     * swallowed.
     */
    private fun exitCheckout() {
        try {
            if (launchSource != "") {
                startActivity(Intent(this, LauncherActivity::class.java))
            }
            viewModel.clearSession()
            finish()
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate)
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the PayU gateway with the user's name, email, id, stored phone number and the sku and
     * language params. Test accounts are always charged "1.00" instead of totalAmount; the
     * argument list is otherwise the same. The result later returns through onActivityResult.
     */
    private fun startPayUFlow() {
        val phoneNumber = SharedPreferenceMethods.getFromSharedPreference(this, "phoneNumber")
        payUGateway = PayUGateway()
        val sku = requestParams["skuList"]
        val language = requestParams["languageList"]
        try {
            // The progress indicator is hidden before the gateway takes over the screen.
            binding.progressPayment.setVisibility(View.GONE)
            if (checkoutRepository.isTestAccount(viewModel.userEmail)) {
                checkoutRepository.getTestPaymentAmount()
                payUGateway!!.startPaymentFlow(
                    this, "1.00", viewModel.userName,
                    sku, viewModel.userEmail, phoneNumber,
                    sku, viewModel.userId, language, cartArray
                )
            } else {
                payUGateway!!.startPaymentFlow(
                    this, totalAmount, viewModel.userName,
                    sku, viewModel.userEmail, phoneNumber,
                    sku, viewModel.userId, language, cartArray
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts to the main dispatcher so that LiveData observers, SDK callbacks and onActivityResult
     * can all call it. It swaps the pay layout for the failure layout and arms the Razorpay retry.
     */
    private fun showPaymentFailedView() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.txtPaymentOptions.text = getString(R.string.retry_payment_option)
            binding.layoutPaymentPay.visibility = View.GONE
            binding.progressPayment.visibility = View.GONE
            binding.layoutPaymentFail.visibility = View.VISIBLE
            if (razorPaySelected) {
                retryPending = true
            }
        }
    }

    /**
     * Records a cancel three ways: a view-model payment event, viewModel.sendPaymentCancel, and a
     * MoEngage failure action labelled "User Cancelled".
     */
    private fun markPaymentCancel(paymentType: String, txnId: String?) {
        viewModel.logPaymentEvent(
            "userCancelled", "",
            paymentType, "cancelled", requestParams, totalAmount,
            cartArray, productTypes, walletBalance, cashbackAmount
        )
        viewModel.sendPaymentCancel(paymentType, txnId, sourceScreen, totalAmount, cartArray)

        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setPaymentFailureActions(
                applicationContext,
                "N/A",
                "User Cancelled",
                StaticMethods.getLanguageCode(applicationContext),
                paymentType,
                "N/A",
                "scr_checkout"
            )
        }
    }

    /**
     * Records a failure the same three ways as markPaymentCancel, but with the "failed" status and
     * a "payment failed" MoEngage reason. The raw gateway response, if any, goes to
     * sendPaymentFailure as json.
     */
    private fun markPaymentFailed(json: String?, paymentType: String, txnId: String) {
        viewModel.logPaymentEvent(
            "failed", "",
            paymentType, "failed", requestParams, totalAmount,
            cartArray, productTypes, walletBalance, cashbackAmount
        )
        if (txnId == "") {
            val sharedPreferences = getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE)
            sharedPreferences.getString("gPayIdentification", null)
        }

        viewModel.sendPaymentFailure(json, paymentType, txnId, sourceScreen, totalAmount, cartArray)

        lifecycleScope.launch(Dispatchers.IO) {
            MoEngageEventTracker.setPaymentFailureActions(
                applicationContext,
                "N/A",
                "payment failed",
                StaticMethods.getLanguageCode(applicationContext),
                paymentType,
                "N/A",
                "scr_checkout"
            )
        }
    }

    /**
     * The title is saved and any open retry dialog is closed before the network check, so both
     * happen even offline. Without a network, StaticMethods.retry is shown and no payment starts.
     */
    private fun onPaymentMethodSelected(paymentMode: String, title: String) {
        selectedPaymentTitle = title
        if (paymentDialog != null && paymentDialog!!.isShowing) {
            paymentDialog!!.dismiss()
        }
        if (paymentMode != "razorPay") {
            razorPaySelected = false
        }
        if (StaticMethods.isNetworkAvailable(this)) {
            binding.progressPayment.setVisibility(View.VISIBLE)
            when (paymentMode) {
                "payUSD" -> {
                    selectedPaymentMode = "razorPay"
                    observePaymentStatus()
                }

                "upi" -> {
                    selectedPaymentMode = "upi"
                    observePaymentStatus()
                }

                "payU" -> {
                    selectedPaymentMode = "payU"
                    startPayUFlow()
                }

                "paytm" -> {
                    selectedPaymentMode = "paytm"
                    observePaymentStatus()
                }

                "razorPay" -> {
                    // After a failed Razorpay attempt, retryPending is true and this branch shows
                    // a dialog instead of paying again; otherwise the gateway is taken from
                    // paymentCardList.
                    razorPaySelected = true
                    if (retryPending) {
                        binding.progressPayment.setVisibility(View.GONE)

                        val optionBinding = LayoutPaymentDetailsBinding.inflate(
                            layoutInflater
                        )
                        val builder = AlertDialog.Builder(this)
                        builder.setView(optionBinding.layoutOptions as ConstraintLayout)
                        // The option matching the saved title is shown in the highlighted card and
                        // removed from this list, so it does not appear twice.
                        val paymentList: ArrayList<PaymentOptionResponse> = viewModel.getPaymentOptions()

                        // Show the previously chosen option on top and remove it from the list
                        for (method in paymentList) {
                            if (method.title == selectedPaymentTitle) {
                                (optionBinding.imgOption as ImageView).setImageDrawable(method.img)
                                optionBinding.txtOptionTitle.text = method.title
                                optionBinding.txtOptionDescription.text = method.description
                                paymentList.remove(method)
                                // break stops the loop right after remove, because continuing a
                                // for-each over a list it just changed would throw
                                // ConcurrentModificationException.
                                break
                            }
                        }

                        // A separate adapter shows the remaining options inside the dialog.
                        val retryAdapter = PaymentOptionAdapter()
                        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        optionBinding.recyclerPaymentOptions.setLayoutManager(layoutManager)
                        optionBinding.recyclerPaymentOptions.setAdapter(retryAdapter)
                        retryAdapter.items = paymentList // Update adapter with modified data
                        // The highlighted card only tracks "Retry", shows progress and closes the
                        // dialog; this handler does not start a payment itself.
                        optionBinding.cardSelectedOption.setOnClickListener { v: View? ->
                            lifecycleScope.launch(Dispatchers.Default) {
                                MoEngageEventTracker.setButtonClickActions(
                                    this@CheckoutActivity, "Retry", "scr_checkout", "", ""
                                )
                            }
                            binding.progressPayment.setVisibility(View.VISIBLE)
                            paymentDialog!!.dismiss()
                        }
                        builder.setNegativeButton("Cancel") { dialog, which ->
                            dialog.dismiss()
                        }
                        paymentDialog = builder.create()
                        paymentDialog!!.setCanceledOnTouchOutside(true)
                        paymentDialog!!.setCancelable(true)
                        paymentDialog!!.show()
                        // Cleared once the dialog is shown, so the next razorPay pick pays
                        // directly.
                        retryPending = false
                    } else {
                        // Examples: ["payU", "upi"] starts the PayU flow; ["upi"] calls
                        // initiatePayment with mode "upi"; an empty list uses "razorPay".
                        selectedPaymentMode = if (paymentCardList.size > 0) {
                            if (paymentCardList.size > 0) {
                                paymentCardList[0]
                            } else {
                                "razorPay"
                            }
                        } else {
                            "razorPay"
                        }

                        if (selectedPaymentMode == "payU") {
                            startPayUFlow()
                        } else {
                            observePaymentStatus()
                        }
                    }
                }

                "googlePay" -> {
                    selectedPaymentMode = "googlePay"
                    observePaymentStatus()
                }
            }
        } else {
            // Offline, only StaticMethods.retry runs against the option list; no payment starts.
            StaticMethods.retry(this, binding.paymentRecyclerView)
        }
    }

    /**
     * Carts containing "PCOL" or "PPOL" go to ShippingDetailsActivity, with "PPOL" winning when
     * both are present. Any other cart goes straight to showPurchaseSuccess.
     */
    private fun handlePaymentSuccess(response: String?, paymentMode: String, txnId: String?) {
        binding.progressPayment.setVisibility(View.VISIBLE)

        if (productTypes.contains("PCOL") || productTypes.contains("PPOL")) {
            if (productTypes.contains("PPOL")) {
                currentSku = "PPOL"
            }

            var userName = ""
            if (cartItems.isNotEmpty()) {
                for (i in cartItems.indices) {
                    // The profile name of the last cart item whose productSku matches currentSku
                    // wins; it stays "" when none matches.
                    if (currentSku == cartItems[i].productSku) {
                        userName = cartItems[i].userProfile
                    }
                }
            }

            binding.progressPayment.setVisibility(View.GONE)
            val intent = Intent(this, ShippingDetailsActivity::class.java)
            intent.putExtra("sku", currentSku)
            // The same transaction id is sent both as "orderid" and as "txnid".
            intent.putExtra("orderid", txnId)
            intent.putExtra("txnid", txnId)
            intent.putExtra("userName", userName)
            intent.putExtra("transactionResponse", response)
            intent.putExtra("pg", paymentMode)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
        } else {
            // Show payment success message
            showPurchaseSuccess(response, txnId, paymentMode, "", false)
        }
    }

    /**
     * Logs and sends the success, computes the wallet cashback, clears any coupon and updates the
     * purchased items. It then shows the success dialog and observes the purchase update, which
     * sends the final MoEngage "Purchase" event.
     */
    private fun showPurchaseSuccess(
        data: String?,
        txnId: String?,
        paymentMode: String,
        userName: String,
        isFromWebView: Boolean
    ) {
        // Mark payment success
        viewModel.logPaymentEvent(
            "success", txnId, paymentMode, data,
            requestParams, totalAmount, cartArray, productTypes,
            walletBalance, cashbackAmount
        )

        viewModel.sendPaymentSuccess(totalAmount, paymentMode, txnId, data, cartArray, isFromWebView, userName)

        // Prepare the purchase report
        val purchaseDialogTitle = getResources().getString(R.string.purchase_dialog_title)
        // The report format receives the dialog title, the user email and the transaction id, in
        // that order.
        val paymentSuccessReport = String.format(
            getResources().getString(R.string.payment_success_reports),
            purchaseDialogTitle,
            viewModel.userEmail,
            txnId
        )

        // Cashback depends on whether a coupon purchase is active
        val amount = totalAmount!!.toDouble()
        var coinOfPurchase = 0.0
        val subscribedUserDiscountPercentage: String
        // The offer percentage is applied to the total and rounded to at most two decimals by
        // formatting and parsing back. For example, 10 percent of 499 gives 49.9, and 12 percent
        // of 199 gives 23.88.
        if (SharedPreferenceMethods.getBoolean(this, "couponPurchaseActive")) {
            // Apply the subscribed user offer percentage
            coinOfPurchase = (DecimalFormat(
                "#.##", AppConstants.DECIMAL_FORMAT_SYMBOLS
            )
                .format(
                    StaticMethods.getOfferPercentageSubscribedUser().toDouble()
                            * amount
                            / 100
                ))
                .toDouble()
            // Both branches store the rounded amount as text, which the dialog message shows after
            // the rupee symbol.
            subscribedUserDiscountPercentage = coinOfPurchase.toString()
        } else {
            // Apply the normal user offer percentage
            coinOfPurchase = (DecimalFormat(
                "#.##", AppConstants.DECIMAL_FORMAT_SYMBOLS
            )
                .format(
                    StaticMethods.getOfferPercentageNormalUser().toInt()
                            * amount
                            / 100
                ))
                .toDouble()
            subscribedUserDiscountPercentage = coinOfPurchase.toString()
        }

        // Clear shared preference if it contains coupon details
        if (SharedPreferenceMethods.getFromSharedPreference(this, "couponDetails") != "") {
            SharedPreferenceMethods.removeSharedPreference(
                this,
                "couponDetails"
            )
        }

        // Purchased items are updated before the dialog is shown and removed just after it is
        // shown.
        viewModel.updatePurchasedItems(cartItems)

        // Show payment success overlay
        binding.progressPayment.setVisibility(View.GONE)
        // From here on, binding refers to the dialog's binding and shadows the activity field; the
        // field is only used on the line above.
        val binding = DialogPaymentSuccessBinding.inflate(layoutInflater)
        val successDialog = Dialog(this)
        if (successDialog.window != null) {
            successDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        // Title
        val congratulationsMessage = getString(R.string.rupee_symbol) +
                subscribedUserDiscountPercentage + " " +
                getResources().getString(R.string.in_wallet)

        val description =
            getResources().getString(R.string.congratulation_text) + " " + congratulationsMessage

        successDialog.setContentView(binding.layoutRoot)

        // Title and description
        binding.txtMessage.text = description
        binding.txtReport.text = paymentSuccessReport

        // OK button
        binding.btnOk.text = getString(R.string.ok)
        // OK tracks the tap, opens LauncherActivity with "fromWebView" set to "true" and
        // "selectedPosition" set to 2, and finishes the checkout.
        binding.btnOk.setOnClickListener { view: View? ->
            lifecycleScope.launch(Dispatchers.IO) {
                MoEngageEventTracker.setButtonClickActions(
                    this@CheckoutActivity, "Ok", "scr_offer_popup", "", ""
                )
            }

            val intent = Intent(this@CheckoutActivity, LauncherActivity::class.java)
            intent.putExtra("fromWebView", "true")
            intent.putExtra("selectedPosition", 2)
            startActivity(intent)
            finish()
        }

        successDialog.show()

        viewModel.removePurchasedItems(cartItems)

        // The "Purchase" event carries the transaction id (or "") and the cashback amount, and is
        // sent only for non-null updates.
        viewModel.getPurchaseUpdate().observe(this) { result ->
            if (result != null) {
                MoEngageEventTracker.setButtonClickActions(
                    this@CheckoutActivity, "Purchase", "scr_checkout", txnId ?: "", coinOfPurchase.toString()
                )
            }
        }
    }

    /**
     * Reads a UPI reply of the form "key=value&key=value". Keys are matched case-insensitively.
     * Status is lowercased, and ApprovalRefNo or txnRef supplies the id, with a later one
     * overriding an earlier one. For example, "Status=SUCCESS&txnRef=T1" gives status "success"
     * and id "T1". A part with no "=", such as the "nothing" placeholder, is skipped, so the
     * status stays "" and the result counts as a failure.
     */
    private fun parseUpiResponse(dataList: ArrayList<String?>) {
        var transactionId = ""
        val response = dataList[0]
        var status: String? = ""
        // A null first entry makes the !! throw; the try in onActivityResult catches it.
        val responseArray = response!!.split("&").toTypedArray()
        for (str in responseArray) {
            val equalStr = str.split("=").toTypedArray()
            if (equalStr.size >= 2) {
                if (equalStr[0].lowercase(Locale.ROOT) == "Status".lowercase(Locale.ROOT)) {
                    status = equalStr[1].lowercase(Locale.ROOT)
                } else if ((equalStr[0].lowercase(
                        Locale.ROOT
                    ) == "ApprovalRefNo"
                            .lowercase(
                                Locale.ROOT
                            ) || equalStr[0].lowercase(
                        Locale.ROOT
                    ) == "txnRef".lowercase(
                        Locale.ROOT
                    ))
                ) {
                    // Only the text between the first and second "=" is kept if a value itself
                    // contains "=".
                    transactionId = equalStr[1]
                }
            }
        }

        val sharedPreferences = getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE)
        val randomStr = sharedPreferences.getString("gPayIdentification", null)

        if (status == "success") {
            // When the reply carries no id, the stored gPayIdentification value is used instead.
            handlePaymentSuccess(response, "upi", if (transactionId == "") randomStr else transactionId)
        } else {
            markPaymentFailed("", "upi", "")
            showPaymentFailedView()
        }
    }

    /**
     * Checks the "payU" mode first, then request code 493, then request code 1; any other request
     * code with RESULT_OK or RESULT_CANCELED counts as a PayU failure. Every exception, including
     * the !! dereferences, is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        try {
            val sharedPreferences = getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE)
            sharedPreferences.getString("gPayIdentification", null)
            if (selectedPaymentMode == "payU") {
                // The "payuResponse" entry of this value is parsed as JSON, and its "status" and
                // "txnid" decide between success and failure.
                val mPayuResponse = payUGateway!!.payuResponse.a
                if (mPayuResponse != null) {
                    val paymentResult = mPayuResponse["payuResponse"]
                    val jsonObj = JSONObject(paymentResult)
                    val paymentResultStatus = jsonObj["status"] as String
                    val txnid = jsonObj["txnid"] as String
                    if (paymentResultStatus == "success") {
                        // The purchase date is set before success handling, so later screens see
                        // it.
                        CurrentSelectedStaticVariables.purchaseDate = StaticMethods.getCurrentDate()
                        handlePaymentSuccess(
                            paymentResult, "payU", txnid
                        )
                    } else {
                        showPaymentFailedView()
                        // On failure the transaction id comes from the nested "result" object,
                        // which has to exist or the parse throws.
                        markPaymentFailed(paymentResult, "payU", JSONObject(
                            paymentResult
                        ).getJSONObject("result").getString("txnid")
                        )
                    }
                } else {
                    showPaymentFailedView()
                    markPaymentFailed(
                        payUGateway!!.payuResponse.toString(), "payU", JSONObject(
                            payUGateway!!.payuResponse.toString()
                        ).getJSONObject("result").getString("txnid")
                    )
                }
            } else if (requestCode == 493) {
                // For request code 493, a missing intent counts as a cancel with an empty
                // transaction id.
                if (intent == null) {
                    markPaymentCancel("googlePay", "")
                    showPaymentFailedView()
                } else {
                    val response = intent.getStringExtra("response")
                    val transactionId = intent.getStringExtra("txnRef")
                    val dataList = ArrayList<String?>()
                    dataList.add(response)
                    dataList.add(transactionId)
                    when (resultCode) {
                        RESULT_OK -> {
                            // Success needs both the response and txnRef; if either is missing,
                            // only the failure view is shown.
                            if (response != null && transactionId != null) {
                                CurrentSelectedStaticVariables.purchaseDate = StaticMethods.getCurrentDate()
                                handlePaymentSuccess(
                                    response, "googlePay", dataList[1]
                                )
                            } else {
                                showPaymentFailedView()
                            }
                        }

                        RESULT_CANCELED -> {
                            if (response != null) {
                                val responseTxnId = intent.getStringExtra("txnRef")
                                // On cancel, the txnRef extra is passed on only when a response
                                // exists.
                                markPaymentCancel("googlePay", responseTxnId)
                            } else {
                                markPaymentCancel("googlePay", "")
                            }
                            showPaymentFailedView()
                        }

                        // Result code 1 reads an int error-code extra that defaults to 8. The
                        // message changes only when that value is exactly 409.
                        1 -> {
                            val statusCode = intent
                                .getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 8)
                            showPaymentFailedView()
                            var message =
                                "Error starting a payment in Google pay. Please check the log for more details."
                            if (statusCode != 10 && statusCode == 409) {
                                message =
                                    "Account payment error. Please retry with a different payment method."
                            }
                            Snackbar.make(binding.paymentRecyclerView, message, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            } else if (requestCode == 1) {
                // For request code 1, any result other than RESULT_OK or 11 is parsed as
                // "nothing", which marks a UPI failure; the failure view is then shown again.
                if (RESULT_OK != resultCode && resultCode != 11) {
                    val dataList = ArrayList<String?>()
                    dataList.add("nothing")
                    parseUpiResponse(dataList)
                    showPaymentFailedView()
                } else if (intent != null) {
                    val response = intent.getStringExtra("response")
                    val dataList = ArrayList<String?>()
                    dataList.add(response)
                    // A missing "response" extra leaves a null entry, which makes parseUpiResponse
                    // throw into the catch-all above.
                    parseUpiResponse(dataList)
                } else {
                    val dataList = ArrayList<String?>()
                    dataList.add("nothing")
                    parseUpiResponse(dataList)
                    showPaymentFailedView()
                }
            } else if (resultCode == RESULT_CANCELED || resultCode == RESULT_OK) {
                showPaymentFailedView()
                markPaymentFailed("", "payU", "")
            }
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        // Goes through exitCheckout after the default back handling, so the session is cleared on
        // back as well.
        super.onBackPressed()
        exitCheckout()
    }

    /**
     * Only the support-call text reacts: it opens the dialer pre-filled with the support number
     * instead of placing the call.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtCall -> {
                try {
                    val number =
                        Uri.parse("tel:" + getString(R.string.support_number))
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = number
                    this.startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    /**
     * Returning false here keeps the options menu from being displayed, even though
     * onCreateOptionsMenu returns true.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Razorpay's payment id string is passed on as the response, and the transaction id comes from
     * the stored gPayIdentification.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        val sharedPreferences = getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE)
        val randomStr = sharedPreferences.getString("gPayIdentification", null)
        handlePaymentSuccess(s, "razorPay", randomStr)
    }

    /**
     * The SDK's error code and description are not forwarded; only generic failure events are
     * recorded.
     */
    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        viewModel.logPaymentEvent(
            "failed", "", "razorPay",
            "failed", requestParams, totalAmount, cartArray, productTypes,
            walletBalance, cashbackAmount
        )
        showPaymentFailedView()
        markPaymentFailed("", "razorPay", "")
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            // The visit event carries "none", the screen name and sourceScreen as its values.
            val values = arrayOf("none", "scr_checkout", sourceScreen)
            firebaseTracker.track(
                this@CheckoutActivity,
                FirebaseTracker.MCA_VISIT, *values
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter so the recycler no longer holds it after destruction.
        binding.paymentRecyclerView.setAdapter(null)
    }

    /**
     * Goes straight to onPaymentMethodSelected only when a phone number is stored and WhatsApp
     * consent is on. Otherwise a bottom sheet asks for the number first and continues the same
     * selection after a valid entry.
     */
    override fun onPaymentSelected(paymentOption: String, title: String) {
        val phoneNumber = SharedPreferenceMethods.getFromSharedPreference(this, "phoneNumber")

        val whatsappEnabled =
            SharedPreferenceMethods.getBoolean(this, "is_whatsapp_permission_enabled")

        if (phoneNumber == "" || !whatsappEnabled) {
            val sheetView: View = getLayoutInflater().inflate(R.layout.dialog_phone, null, false)
            val dialogBinding = DialogPhoneBinding.bind(sheetView)

            val dialog = BottomSheetDialog(this)
            dialog.setContentView(sheetView)
            dialogBinding.txtError.visibility = View.GONE
            dialogBinding.chkWhatsapp.visibility = View.VISIBLE
            dialogBinding.chkWhatsapp.isChecked = whatsappEnabled

            if (phoneNumber != "") {
                dialogBinding.editPhone.setText(phoneNumber)
            } else {
                // With no stored number, the WhatsApp box starts checked and consent is saved as
                // true at once, before the user confirms.
                dialogBinding.chkWhatsapp.isChecked = true
                SharedPreferenceMethods.setBoolean(
                    this,
                    "is_whatsapp_permission_enabled", true
                )
            }

            val whatsappCheckbox: CheckBox = dialogBinding.chkWhatsapp

            // Every tap on the checkbox saves its new state immediately, independent of OK.
            whatsappCheckbox.setOnClickListener { view: View? ->
                SharedPreferenceMethods.setBoolean(
                    this,
                    "is_whatsapp_permission_enabled", whatsappCheckbox.isChecked
                )
            }

            dialogBinding.okBtn.setOnClickListener { view: View? ->
                run {
                    val phoneNumberEditText = (dialogBinding.editPhone.text.toString())

                    // Anything shorter than 10 characters is rejected, so a 9-character entry
                    // shows "Invalid Number" and the sheet stays open.
                    if (phoneNumberEditText.isEmpty() || phoneNumberEditText.length < 10) {
                        val toast =
                            Toast.makeText(this, "Invalid Number", Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        // If valid, save the phone number
                        SharedPreferenceMethods.setToSharedPreference(
                            this,
                            "phoneNumber", phoneNumberEditText
                        )

                        // Dismiss the dialog and proceed with payment method selection
                        dialog.dismiss()
                        // The sheet is dismissed before the selection runs, so the progress
                        // indicator and any retry dialog are not hidden behind it.
                        onPaymentMethodSelected(paymentOption, title)

                        lifecycleScope.launch(Dispatchers.IO) {
                            continuePhoneTracking(this@CheckoutActivity)
                        }
                    }
                }
            }


            // Show the dialog
            dialog.show()
        } else {
            onPaymentMethodSelected(paymentOption, title)
        }
    }

    /**
     * getInstance returns the instance stored by the latest onCreate, through a synchronized
     * getter.
     */
    companion object {
        private var instance: CheckoutActivity? = null

        @get:Synchronized
        val getInstance
            get() = com.alvorio.dailyhoroscope.phaseII.views.activity.CheckoutActivity.Companion.instance
    }
}
