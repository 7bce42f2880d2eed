/*
 * Builds a CANCELED payment report from the constructor values, the checkout view model and the
 * default user's profile. It saves the report with savePaymentData and sends it through Volley
 * only when the network is available. PaymentFailureResponseListener handles the reply and clears
 * the saved copy. When offline, no request is made and the saved copy stays.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reports a failed/cancelled gateway payment; the report language is taken from the last cart item.
 *
 * If [transactionData] is null, the stored "transactionData" value from the AppSettings
 * preferences is used instead.
 */
class ReportPaymentFailureTask(
    private val transactionData: String?,
    private val checkoutViewModel: CheckoutViewModel,
    private val txnId: String,
    private val cartItems: JSONArray,
    private val sku: String,
    private val price: String,
    private val paymentGateway: String,
) {
    fun run() {
        var rptLang: String = ""
        val dataBody = HashMap<String, String>()
        val transData = JSONObject()
        try {
            // A null transactionData falls back to the AppSettings entry. If that entry is also
            // absent, getString returns the "" default, so purchaseData is sent empty.
            val data: String? =
                transactionData
                    ?: checkoutViewModel.context
                        .getSharedPreferences("AppSettings", Context.MODE_PRIVATE)
                        .getString("transactionData", "")

            dataBody["txnid"] = txnId

            transData.put("message", "payment failed")
            transData.put("purchaseData", "" + data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is the index of the last cart item. For example, three items give 2. An empty array
        // gives -1, which skips the lookup and leaves rptLang as "".
        val cartIntemLen = cartItems.length() - 1

        if (cartIntemLen >= 0) {
            val obj = cartItems.getJSONObject(cartIntemLen)
            // rptLang is read only when the last item has both the rptLang and sku keys. Otherwise
            // the empty default is sent.
            if (obj.has("rptLang") && obj.has("sku")) {
                rptLang = obj.getString("rptLang")
            }
        }

        dataBody["sku"] = sku
        dataBody["reqid"] = checkoutViewModel.checkoutUrl
        dataBody["price"] = price
        dataBody["status"] = "CANCELED"
        dataBody["input"] = transData.toString()
        dataBody["rptLang"] = rptLang

        dataBody["pg"] = paymentGateway
        dataBody["rt"] = StaticMethods.md5("PAY_FAIL")
        dataBody["email"] = checkoutViewModel.authToken
        dataBody["profileData"] = StaticMethods.getDefaultUser(checkoutViewModel.context).userPlaceJson

        val volleyClientHelper =
            VolleyClientHelper(
                PaymentFailureResponseListener(checkoutViewModel),
            )

        // The payload is saved before the network check, so it persists even when no request is
        // sent.
        StaticMethods.savePaymentData(checkoutViewModel.context, dataBody)
        if (StaticMethods.isNetworkAvailable(checkoutViewModel.context)) {
            volleyClientHelper.getData(
                checkoutViewModel.context,
                "https://apps.horoscope.example/horo/appcontroller.php",
                dataBody,
            )
        }
    }
}
