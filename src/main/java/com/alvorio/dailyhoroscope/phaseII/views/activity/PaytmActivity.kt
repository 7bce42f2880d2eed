/*
 * Runs one Paytm payment screen and reports how it ended. onCreate reads the amount and sku from
 * the intent, loads the stored transaction key, builds the order id and starts the payment through
 * PaytmViewModel. The payment callbacks and the back press then record a purchase or a payment
 * event through CartActivity's cart service, and each one closes the activity.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alvorio.dailyhoroscope.databinding.CoordinatorProgressBinding
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.phaseII.viewmodel.PaytmViewModel
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.paytm.pgsdk.c
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaytmActivity : BaseAppActivity(), c {
    lateinit var binding: CoordinatorProgressBinding
    val viewModel: PaytmViewModel by viewModels()
    private var responseCode: String? = "0"
    private var productName: String? = ""
    @JvmField var orderId: String? = ""
    @JvmField var amount: String? = ""
    /**
     * Loaded in onCreate and null when nothing is saved under gPayIdentification; every payment
     * event carries it.
     */
    private var transactionKey: String? = ""

    /**
     * A purchase counts only when RESPCODE is "01" and STATUS is exactly TXN_SUCCESS, case
     * included; RESPCODE "1", STATUS "TXN_FAILURE" or a missing STATUS all take the failed branch.
     */
    override fun Q(bundle: Bundle) {
        responseCode = bundle.getString("RESPCODE")
        val paymentStatus = bundle.getString("STATUS")
        if (responseCode == "01" && paymentStatus.equals("TXN_SUCCESS", false)) {
            // Logged on the IO dispatcher, with the amount as item_id and the sku as item_name.
            lifecycleScope.launch(Dispatchers.IO) {
                val params = Bundle().apply {
                    putString("item_id", amount)
                    putString("item_name", productName)
                    putString("content_type", "paytm")
                }
                val firebaseAnalyticsObject =
                    FirebaseAnalytics.getInstance(this@PaytmActivity)
                firebaseAnalyticsObject.logEvent("app_purchases", params)
            }
            // Sends the whole bundle as text with its ORDERID value, not the orderId field built
            // in onCreate.
            CartActivity.cartService()
                .trackPurchase(bundle.toString(), "paytm", bundle.getString("ORDERID"))
            finish()
        } else {
            val paymentState = "failed"
            CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
            finish()
        }
    }


    /**
     * Records payment_error with the transaction key and closes; the next two callbacks do the
     * same.
     */
    override fun C() {
        val paymentState = "payment_error"
        CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
        finish()
    }

    override fun H() {
        val paymentState = "payment_error"
        CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
        finish()
    }

    override fun S() {
        val paymentState = "payment_error"
        CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
        finish()
    }

    /**
     * The cancel event is tracked after the default back handling, and a failure from the cart
     * service is ignored so finish still runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            CartActivity.cartService().trackPaymentEvent("userCancelled", transactionKey)
        } catch (e: Exception) {
        }
        finish()
    }

    override fun n() {
        val paymentState = "userCancelled"
        CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.in_app_billing, null, false)
        binding = CoordinatorProgressBinding.bind(view)
        setContentView(view)
        val pref: SharedPreferences =
            getSharedPreferences("TRANSACTION-KEY", MODE_PRIVATE)
        transactionKey = pref.getString("gPayIdentification", null)
        binding.progressBar.visibility = View.VISIBLE
        // The intent must carry extras; amount and sku are null when their keys are absent.
        val bundle: Bundle = intent.extras!!
        amount = bundle.getString("txnAmount")
        productName = bundle.getString("sku")
        // The txn_id_prefix string followed by the server user id.
        orderId = resources.getString(R.string.txn_id_prefix) + StaticMethods.GetServerUserId(this)
        binding.progressBar.visibility = View.VISIBLE
        // Observed with this activity as lifecycle owner; only SUCCESS leads to any action.
        viewModel.initPayment(transactionKey, orderId, amount).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    PaymentStatusObserver(this, 0).onChanged(it)
                }

                Status.ERROR -> {

                }


                Status.LOADING -> {

                }

                Status.WARNING -> {}
            }
        })

    }

    /**
     * Same result as a rejected response: tracks failed and closes.
     */
    fun reportFailure() {
        val paymentState = "failed"
        CartActivity.cartService().trackPaymentEvent(paymentState, transactionKey)
        finish()
    }

    companion object {
        /** Status before the Paytm page answers. */
        @JvmField
        val INITIAL_STATUS = 0
    }
}
