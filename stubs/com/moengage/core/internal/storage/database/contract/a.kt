// Stand-in for the PayU CheckoutPro analytics events (R8 placed them under this name): each event is built as JSON and logged.
package com.moengage.core.internal.storage.database.contract

import android.content.Context
import android.util.Log
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import org.json.JSONObject

object a {
    private fun log(context: Context, event: JSONObject) {
        event.put("package_name", context.packageName)
        event.put("ts", System.currentTimeMillis())
        Log.d("PayUAnalytics", event.toString())
    }

    /** The pay button was tapped for a payment option. */
    fun f(context: Context, paymentOption: PaymentOption, verificationMode: String?) {
        log(context, JSONObject().put("event", "Pay Clicked")
            .putOpt("payment_type", paymentOption.paymentType?.name)
            .putOpt("verification_mode", verificationMode))
    }

    /** An event on the options screen of one payment type. */
    fun g(context: Context, paymentType: PaymentType, eventName: String, value: String, isQuickOption: Boolean) {
        log(context, JSONObject().put("event", eventName).put("payment_type", paymentType.name)
            .put("value", value).put("quick_option", isQuickOption))
    }

    /** A click on a dialog's button. */
    fun i(context: Context, button: String, dialog: String) {
        log(context, JSONObject().put("event", "$dialog $button"))
    }

    /** A click on a section's control. */
    fun j(context: Context, control: String, section: String, selected: Boolean) {
        log(context, JSONObject().put("event", "$section $control").put("selected", selected))
    }

    /** A screen-level event with its flag. */
    fun k(context: Context, eventName: String, selected: Boolean) {
        log(context, JSONObject().put("event", eventName).put("selected", selected))
    }

    /** A fresh set of event parameters for [l]. */
    fun c(): HashMap<String, Any?> = HashMap()

    /** Logs an event made of the given parameters. */
    fun l(context: Context, params: Map<String, Any?>) {
        log(context, JSONObject(params))
    }
}
