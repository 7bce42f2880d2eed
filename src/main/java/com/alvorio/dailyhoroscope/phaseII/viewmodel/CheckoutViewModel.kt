/*
 * Holds the state of one checkout and starts its payment and cart work. The constructor reads the
 * order detail, auth token, email and dollar-price flag from the two repositories, and the flag
 * later decides which options buildPaymentOptions lists. processPayment updates the wallet balance
 * in shared preferences and, when every field is present, passes the result to
 * PaymentResponseHelper; the report, cart, cashback and session methods each launch one helper
 * object on the IO dispatcher. Methods that return live data return it at once, before their
 * coroutine has run. All coroutines share one scope, whose job is cancelled in onCleared.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.di.repository.AuthRepository
import com.alvorio.dailyhoroscope.phaseII.di.repository.payment.CheckoutRepository
import com.alvorio.dailyhoroscope.phaseII.model.PaymentOptionResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.presenter.PaymentResponseHelper
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.horoscope.hindi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The context is kept for the whole life of the view model. It is used for shared preferences,
 * resources and the static helpers, both at construction and inside later coroutines.
 */
class CheckoutViewModel(
    val context: Context,
    val checkoutRepository: CheckoutRepository,
    val authRepository: AuthRepository
) : ViewModel(), LifecycleObserver {

    /**
     * A supervisor job, so one launched coroutine that fails does not cancel the others in the
     * same scope.
     */
    private val job = SupervisorJob()
    /**
     * Launches run on the main thread by default; every launch here except the one in
     * processPayment switches to Dispatchers.IO.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
    val firebaseTracker: FirebaseTracker =
        FirebaseTracker()

    /**
     * These three start empty and are filled once in init from the repositories.
     */
    var authToken = ""
    var checkoutUrl = ""
    var userEmail = ""
    /** The default profile's name and the server user id, sent with the PayU payment. */
    val userName: String = StaticMethods.getDefaultUser(context)?.getUserName() ?: ""
    val userId: String = StaticMethods.GetServerUserId(context)
    private val purchaseUpdate = MutableLiveData<Any?>()
    private val paymentStatus = MutableLiveData<Any?>()
    /**
     * Read once in init. When true, buildPaymentOptions lists the three dollar options; when
     * false, it lists the six others.
     */
    val isDollarCheckout: Boolean

    init {
        val skuList = ArrayList<String>()
        val productNameList = ArrayList<String>()
        val currentProductNameList = ArrayList<String>()


        // Kept as checkoutUrl and passed to the payment tracking in initiatePayment.
        checkoutUrl = checkoutRepository.getOrderDetail()
        authToken = authRepository.getAuthToken()
        userEmail = authRepository.getEmail()
        // isDollarCheckout is a val with no initializer, so it must be assigned here, exactly
        // once.
        isDollarCheckout = checkoutRepository.isDollarPrice()
        StaticMethods.pickCountryCode(context)


    }

    /**
     * Settles the wallet balance for a finished payment and forwards the result, running on the
     * main thread in the shared scope. The parameter named returnUrl is treated as an amount and
     * subtracted from the balance; logPaymentEvent passes the cashback amount in that place.
     */
    fun processPayment(
        transactionStatus: String,
        paymentMethod: String,
        composedMsg: String,
        priceInfo: String,
        orderInfo: HashMap<String, String>,
        totalAmount: String,
        activityContext: JSONArray,
        subscriptionDetail: ArrayList<String>,
        walletBalance: String,
        returnUrl: String
    ) {
        scope.launch {
            // A missing map entry becomes "", which fails the completeness check below, so the
            // helper is not called.
            val productNameList = orderInfo["productNameList"] ?: ""
            val skuList = orderInfo["skuList"] ?: ""
            val returnUrl = if (returnUrl.isBlank()) "0" else returnUrl
            var appBalance = if (walletBalance.isBlank()) "0" else walletBalance

            if (transactionStatus == "success") {
                // The subscribed-user percentage is used when the "couponPurchaseActive"
                // preference is true. The normal-user percentage goes through toInt first, so any
                // fraction is dropped.
                val promoRate = if (SharedPreferenceMethods.getBoolean(
                        context,
                        "couponPurchaseActive"
                    )
                ) StaticMethods.getOfferPercentageSubscribedUser()
                    .toDouble() else StaticMethods.getOfferPercentageNormalUser().toInt().toDouble()
                // The coupon value is a percentage of the total; for example, 10 percent of "499"
                // gives 49.9.
                val couponAmount = promoRate * totalAmount.toDouble() / 100
                // New balance = wallet - amount + coupon. For wallet "100", amount "20" and coupon
                // 49.9, this stores "129.9", the text form of a Double.
                appBalance =
                    (appBalance.toDouble() - returnUrl.toDouble() + couponAmount).toString()
            }
            // Written for every status. When the status is not "success", this stores the given
            // wallet balance unchanged, or "0" if it was blank.
            SharedPreferenceMethods.setToSharedPreference(context, "wallet_balance", appBalance)
            //processPaymentResponse
            if (composedMsg.isNotBlank() && skuList.isNotBlank() && totalAmount.isNotBlank() && transactionStatus.isNotBlank() &&
                paymentMethod.isNotBlank() && productNameList.isNotBlank() && activityContext.length() > 0 &&
                subscriptionDetail.isNotEmpty() && priceInfo.isNotBlank()
            ) {
                // A new helper is made for each call.
                PaymentResponseHelper().processPaymentResponse(
                    composedMsg,
                    skuList,
                    totalAmount,
                    context,
                    paymentMethod,
                    transactionStatus,
                    productNameList,
                    activityContext,
                    subscriptionDetail,
                    priceInfo
                )
            }
        }
    }

    /**
     * Builds a new list on each call; each entry is a key, an icon, a title and a description, in
     * the order added. Dollar checkouts get payUSD, card and netBanking; other checkouts get
     * googlePay, paytm, card, netBanking, payU and upi.
     */
    fun buildPaymentOptions(): ArrayList<PaymentOptionResponse> {
        val paymentOptions = ArrayList<PaymentOptionResponse>()

        if (isDollarCheckout) {
            paymentOptions.add(
                PaymentOptionResponse(
                    "payUSD",
                    context.getDrawable(R.drawable.ic_icon_usd),
                    context.getString(R.string.pay_usd),
                    context.getString(R.string.pay_usd_des)
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "card",
                    context.getDrawable(R.drawable.ic_icon_creditcards),
                    context.getString(R.string.credit_debit),
                    context.getString(R.string.credit_debit_des)
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "netBanking",
                    context.getDrawable(R.drawable.ic_icon_netban),
                    context.getString(R.string.netbanking),
                    context.getString(R.string.netbanking_des)
                )
            )
        } else {

            // The only option with an empty description.
            paymentOptions.add(
                PaymentOptionResponse(
                    "googlePay",
                    context.getDrawable(R.drawable.ic_icon_gpay),
                    context.getString(R.string.gpay),
                    ""
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "paytm",
                    context.getDrawable(R.drawable.ic_icon_paytm),
                    context.getString(R.string.paytm),
                    context.getString(R.string.paytm_des)
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "card",
                    context.getDrawable(R.drawable.ic_icon_creditcards),
                    context.getString(R.string.credit_debit),
                    context.getString(R.string.credit_debit_des)
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "netBanking",
                    context.getDrawable(R.drawable.ic_icon_netban),
                    context.getString(R.string.netbanking),
                    context.getString(R.string.netbanking_des)
                )
            )

            paymentOptions.add(
                PaymentOptionResponse(
                    "payU",
                    context.getDrawable(R.drawable.ic_payu),
                    context.getString(R.string.payu),
                    context.getString(R.string.payu_des)
                )
            )
            paymentOptions.add(
                PaymentOptionResponse(
                    "upi",
                    context.getDrawable(R.drawable.ic_icon_upi),
                    context.getString(R.string.upi_qr),
                    context.getString(R.string.upi_des)
                )
            )
        }
        return paymentOptions
    }

    /**
     * Delegates to buildPaymentOptions, so the icons and strings are loaded again on every call.
     */
    fun getPaymentOptions(): ArrayList<PaymentOptionResponse> = buildPaymentOptions()

    /** The checkout has no banner content of its own, so the banner stays hidden. */
    fun loadBannerData(data: MutableLiveData<Any>) {
        data.value = null
    }

    /**
     * Records the chosen gateway; the returned status ("payment_error", "userCancelled",
     * "failed" with a "reason") is posted by a gateway that fails before it can show its own page.
     */
    fun initiatePayment(cartArray: JSONArray, totalAmount: String?, paymentMode: String): MutableLiveData<Any?> {
        // The cart's skus are joined by skusOf, and the tracking runs on IO with this view model
        // passed in.
        scope.launch(Dispatchers.IO) {
            PaymentTrackingCoroutine(checkoutUrl, this@CheckoutViewModel, paymentMode, skusOf(cartArray)).trackPayment()
        }
        // Returned before the tracking coroutine has started, so the caller can observe it right
        // away.
        return paymentStatus
    }

    /** The checkout screen's name for [processPayment]; the transaction id goes as the price info. */
    fun logPaymentEvent(
        transactionStatus: String, txnId: String?, paymentMethod: String?, composedMsg: String?,
        orderInfo: HashMap<String, String>, totalAmount: String?, cartArray: JSONArray,
        productTypes: ArrayList<String>, walletBalance: String?, cashbackAmount: String?
    ) = processPayment(
        transactionStatus, paymentMethod ?: "", composedMsg ?: "", txnId ?: "", orderInfo, totalAmount ?: "",
        cartArray, productTypes, walletBalance ?: "", cashbackAmount ?: ""
    )

    fun sendPaymentSuccess(
        totalAmount: String?, paymentMode: String?, txnId: String?, data: String?, cartArray: JSONArray,
        hasShippingAddress: Boolean, shippingAddress: String
    ) {
        scope.launch(Dispatchers.IO) {
            // Null texts become ""; the shipping flag and address are passed through unchanged.
            ReportPaymentSuccessTask(cartArray, this@CheckoutViewModel, paymentMode ?: "", data ?: "", totalAmount ?: "", txnId ?: "", hasShippingAddress, shippingAddress).run()
        }
    }

    fun sendPaymentFailure(
        transactionData: String?, paymentType: String, txnId: String, sourceScreen: String,
        totalAmount: String?, cartArray: JSONArray
    ) {
        scope.launch(Dispatchers.IO) {
            // transactionData is passed on as given, possibly null, while the total falls back to
            // "".
            ReportPaymentFailureTask(transactionData, this@CheckoutViewModel, txnId, cartArray, skusOf(cartArray), totalAmount ?: "", paymentType).run()
        }
    }

    fun sendPaymentCancel(paymentType: String, txnId: String?, sourceScreen: String, totalAmount: String?, cartArray: JSONArray) {
        scope.launch(Dispatchers.IO) {
            // The cancel report gets the raw cart and its joined skus, the same pair the failure
            // report gets.
            SendCancelledPayment(this@CheckoutViewModel, txnId ?: "", cartArray, skusOf(cartArray), totalAmount ?: "", paymentType).execute()
        }
    }

    /** Keeps the bought items for the purchase under way. */
    fun updatePurchasedItems(cartItems: List<CartDataModel>) {
        // Fire and forget: nothing tells the caller when the items have been stored.
        scope.launch(Dispatchers.IO) { StoreCartItems(this@CheckoutViewModel, cartItems).execute() }
    }

    /** Takes the bought items out of the cart; [getPurchaseUpdate] answers once they are gone. */
    fun removePurchasedItems(cartItems: List<CartDataModel>) {
        scope.launch(Dispatchers.IO) {
            PersistCartItems(this@CheckoutViewModel, cartItems).execute()
            // Posted only after execute has returned, and with postValue because this runs on an
            // IO thread. Observers receive the same list that was passed in.
            purchaseUpdate.postValue(cartItems)
        }
    }

    fun getPurchaseUpdate(): MutableLiveData<Any?> = purchaseUpdate

    fun clearSession() {
        // The helper is a function object, created and invoked at once on IO.
        scope.launch(Dispatchers.IO) { CheckoutClearLambda(this@CheckoutViewModel)() }
    }

    fun addCashBack(amount: String, reason: String, orderId: Any?) {
        // orderId becomes text through toString, so a null id is sent as "null".
        scope.launch(Dispatchers.IO) { CashbackAddLambda(amount, this@CheckoutViewModel, reason, orderId.toString())() }
    }

    fun redeemCashBack(orderId: String, reason: String, amount: Any?) {
        // A null amount likewise becomes the text "null".
        scope.launch(Dispatchers.IO) { CashbackRedeemLambda(amount.toString(), this@CheckoutViewModel, reason, orderId)() }
    }

    /** The cart as the payment calls send it (one object per item with "sku" and "rptLang"). */
    fun loadCartJson(cartId: String, cartItems: List<CartDataModel>): MutableLiveData<Resource<JSONArray>> {
        val result = MutableLiveData<Resource<JSONArray>>()
        // The helper receives the live data and fills it; the caller gets it empty and observes
        // it.
        scope.launch(Dispatchers.IO) { CheckoutJsonLoadCoroutine(this@CheckoutViewModel, cartId, cartItems, result).execute() }
        return result
    }

    /** The cart's skus and the request parameters that name them ("skuList", "languageList"). */
    fun loadCartData(cartId: String, cartItems: List<CartDataModel>): MutableLiveData<Resource<Pair<ArrayList<String>, HashMap<String, String>>>> {
        val result = MutableLiveData<Resource<Pair<ArrayList<String>, HashMap<String, String>>>>()
        scope.launch(Dispatchers.IO) { CartFetchCoroutine(this@CheckoutViewModel, cartId, cartItems, result).run() }
        return result
    }

    /** The items of the local cart that this checkout pays for. */
    fun loadCartItems(): MutableLiveData<Resource<List<CartDataModel>>> {
        val result = MutableLiveData<Resource<List<CartDataModel>>>()
        scope.launch(Dispatchers.IO) { CheckoutCartLoadCoroutine(this@CheckoutViewModel, result).execute() }
        return result
    }

    /** The cart's skus, comma-joined, as the payment calls send them. */
    private fun skusOf(cartArray: JSONArray): String {
        val skus = ArrayList<String>()
        // Entries that are not objects, or that lack a non-empty "sku", are skipped. For
        // [{"sku":"A"},{},{"sku":"B"}] this returns "A,B"; an empty array gives "".
        for (i in 0 until cartArray.length()) {
            cartArray.optJSONObject(i)?.optString("sku")?.takeIf { it.isNotEmpty() }?.let { skus.add(it) }
        }
        return skus.joinToString(",")
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels the coroutines still active in scope, including the IO work
        // started by the report and cart methods.
        job.cancel()
    }
}
