/*
 * Starts a PayU checkout and records the attempt. startPaymentFlow builds a transaction id, resets
 * the shared PayUResponse with it and saves the id in preferences. It then registers that object
 * as the checkout's listener and opens CheckoutActivity for REQUEST_CODE. Afterwards PayUResponse
 * holds PayU's success map, or its toString gives a failure JSON for the recorded attempt, so the
 * caller can read one or the other once the activity returns.
 */
package com.alvorio.dailyhoroscope.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.view.activities.CheckoutActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runs a PayU payment for the app's checkout screen: opens PayU's checkout with the order and
 * keeps the attempt, so the screen's onActivityResult can read PayU's answer ([payuResponse]).
 */
class PayUGateway {
    @JvmField
    val payuResponse = PayUResponse()

    fun startPaymentFlow(
        activity: Activity, amount: String?, userName: String?, productInfo: String?, email: String?,
        phone: String?, productName: String?, userId: String?, language: String?, cart: JSONArray,
    ) {
        // The user id followed by the current milliseconds; e.g. user "42" at 123456 ms gives
        // "42123456", and with no user id only the milliseconds remain.
        val txnId = (userId ?: "") + System.currentTimeMillis()
        // The reset runs before the checkout opens, so an answer left from an earlier attempt is
        // never read for this one.
        payuResponse.start(txnId, amount ?: "", productInfo ?: "")
        // Saved under "gPayIdentification" in TRANSACTION-KEY, and each attempt overwrites it.
        activity.getSharedPreferences("TRANSACTION-KEY", Context.MODE_PRIVATE).edit().putString("gPayIdentification", txnId).apply()
        val intent = Intent(activity, CheckoutActivity::class.java)
            .putExtra("txnid", txnId)
            .putExtra("amount", amount)
            .putExtra("productinfo", productInfo)
            .putExtra("firstname", userName)
            .putExtra("email", email)
            .putExtra("phone", phone)
            .putExtra("udf1", productName)
            .putExtra("udf2", language)
            .putExtra("udf3", cart.toString())
        // Registered before startActivityForResult, so the listener is in place before the
        // checkout can report.
        CheckoutActivity.setListener(payuResponse)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    /** PayU's answer to the last attempt. */
    class PayUResponse : PayUCheckoutProListener {
        /** The answer by key ("payuResponse": PayU's JSON with status and txnid); null until PayU answers. */
        @JvmField
        var a: HashMap<String, String>? = null
        private var txnId = ""
        private var amount = ""
        private var productInfo = ""

        fun start(txnId: String, amount: String, productInfo: String) {
            // Clearing the answer first means that until PayU answers, only toString's failure
            // JSON describes this attempt.
            a = null
            this.txnId = txnId
            this.amount = amount
            this.productInfo = productInfo
        }

        @Suppress("UNCHECKED_CAST")
        override fun onPaymentSuccess(response: Any) {
            a = response as HashMap<String, String>
        }

        /** A cancelled checkout leaves no answer: the attempt counts as not completed. */
        override fun onPaymentCancel(isTxnInitiated: Boolean) {
        }

        /** The attempt without an answer from PayU, as PayU reports one that did not complete. */
        override fun toString(): String {
            // E.g. txnid "42123456", amount "199" and productinfo "P" give
            // {"status":"failure","txnid":"42123456","result":{"txnid":"42123456","amount":"199","productinfo":"P","status":"failure"}}.
            val result = JSONObject().put("txnid", txnId).put("amount", amount).put("productinfo", productInfo)
                .put("status", "failure")
            return JSONObject().put("status", "failure").put("txnid", txnId).put("result", result).toString()
        }
    }

    companion object {
        const val REQUEST_CODE = 9101
    }
}
