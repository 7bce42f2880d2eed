/*
 * Reports a user-cancelled payment to the app server. execute gathers the transaction id, SKU,
 * price, gateway, checkout URL, token and the default user's place data into one parameter map. It
 * adds a JSON input holding a cancel message and the stored transactionData. The map is saved
 * through StaticMethods.savePaymentData before any request and is sent only when the network is
 * available. CancelPaymentListener clears the saved data once the server answers or errors, so
 * when offline the saved copy remains.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONArray
import org.json.JSONObject

class SendCancelledPayment(
    private val viewModel: CheckoutViewModel,
    private val transactionId: String,
    private val cartItems: JSONArray,
    private val sku: String,
    private val price: String,
    private val paymentGateway: String,
) {

    suspend fun execute() {
        val context = viewModel.context
        val transactionData = context.getSharedPreferences("AppSettings", Context.MODE_PRIVATE)
            .getString("transactionData", "")
        val inputJson = JSONObject()
        val urlParams: HashMap<String, String> = HashMap()
        // Only these puts are guarded; a failure is printed and the request is still built from
        // whatever was set.
        try {
            urlParams["txnid"] = transactionId
            inputJson.put(
                "message",
                "user cancelled payment"
            )
            inputJson.put("purchaseData", transactionData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The report language is taken from the last cart item
        var rptLang = ""
        val cartLength = cartItems.length()
        // Only the last cart element is read. With three items, index 2 supplies rptLang, and only
        // if it has both rptLang and sku keys; otherwise rptLang stays empty.
        if (cartLength > 0) {
            val cartItem = cartItems.getJSONObject(cartLength - 1)
            if (cartItem.has("rptLang") && cartItem.has("sku")) {
                rptLang = cartItem.getString("rptLang")
            }
        }
        urlParams["sku"] = sku
        urlParams["reqid"] = viewModel.checkoutUrl
        urlParams["price"] = price
        urlParams["input"] = inputJson.toString()
        urlParams["status"] = "userCancelled"
        urlParams["rptLang"] = rptLang
        urlParams["pg"] = paymentGateway
        urlParams["rt"] = StaticMethods.md5("USER_CANCEL")
        urlParams["email"] = viewModel.authToken
        val defaultUser = StaticMethods.getDefaultUser(context)
        urlParams["profileData"] = defaultUser.getUserPlaceJson()
        val cancelListener = CancelPaymentListener(viewModel)
        val volleyClientHelper = VolleyClientHelper(cancelListener)
        StaticMethods.savePaymentData(context, urlParams)
        if (StaticMethods.isNetworkAvailable(context))
            volleyClientHelper.getData(
                context,
                "https://apps.horoscope.example/horo-api/appcontroller.php",
                urlParams
            )
    }

    class CancelPaymentListener(private val viewModel: CheckoutViewModel) : VolleyDataListener {
        override fun OnErrorReturned(error: VolleyError?) {
            StaticMethods.clearPaymentData(viewModel.context)
        }

        override fun OnServerDataCompleted(result: String?) {
            StaticMethods.clearPaymentData(viewModel.context)
        }

    }
}
