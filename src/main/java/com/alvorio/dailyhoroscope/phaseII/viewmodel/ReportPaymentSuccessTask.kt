/*
 * Collects a success report from the constructor values, the checkout view model and several
 * shared-preference entries into a form map. It saves the map with savePaymentData, sets
 * is_purchase_success to true, and posts the map through Volley only when online.
 * PaymentSuccessResponseListener clears the saved data and sets the flag back to false. It clears
 * campaign data only on a server response. Any exception while filling the map is printed, and the
 * map is still saved and sent as far as it was filled.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.content.Context
import android.content.SharedPreferences
import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reports a successful transaction to the server and persists the request so it can be
 * sent again later if the network call does not go through.
 */
class ReportPaymentSuccessTask(
    private val cartItems: JSONArray,
    private val checkoutViewModel: CheckoutViewModel,
    private val paymentGateway: String,
    private val inputData: String,
    private val currencyValue: String,
    private val orderId: String,
    private val hasShippingAddress: Boolean,
    private val shippingAddress: String,
) {
    fun run() {
        val context = checkoutViewModel.context
        var cartEntries: String
        val dataBody = HashMap<String, String?>()
        try {
            // An empty cart is sent as "" rather than the "[]" that JSONArray.toString would give.
            cartEntries =
                if (cartItems.length() > 0) {
                    cartItems.toString()
                } else {
                    ""
                }

            val isWhatsappAllowed =
                SharedPreferenceMethods
                    .getBoolean(
                        context,
                        "is_whatsapp_permission_enabled",
                    )
            // The WhatsApp preference is sent as one letter: true gives "Y", false gives "N".
            val whatsappCheckData: String = if (isWhatsappAllowed) "Y" else "N"
            // The default user's userPlaceJson must parse as a JSON object with a "name" key.
            // Otherwise the exception is caught before any key has been put, and an empty map is
            // saved and sent.
            val profileJsonObject =
                JSONObject(StaticMethods.getDefaultUser(context).userPlaceJson)
            val userName = profileJsonObject.getString("name")

            val transactionKey: SharedPreferences =
                context.getSharedPreferences(
                    "TRANSACTION-KEY",
                    Context.MODE_PRIVATE,
                )

            // txnid comes from the gPayIdentification entry of the TRANSACTION-KEY preferences,
            // not from orderId. It is null when that entry is unset, which the nullable map values
            // allow.
            val gPayid = transactionKey.getString("gPayIdentification", null)
            dataBody["pg"] = paymentGateway
            dataBody["txnid"] = gPayid
            val campain =
                SharedPreferenceMethods
                    .getFromSharedPreference(context, "installReferrerUrl")
            // An empty install-referrer value is sent as "NONE".
            dataBody["campaignData"] =
                if (campain ==
                    ""
                ) {
                    "NONE"
                } else {
                    campain
                }
            dataBody["email"] = checkoutViewModel.authToken
            dataBody["input"] = inputData
            dataBody["status"] = "success"
            dataBody["reqid"] = checkoutViewModel.checkoutUrl

            dataBody["currencyValue"] = currencyValue
            dataBody["currency"] = StaticMethods.getCurrency(context)
            dataBody["conversionRate"] = StaticMethods.getConversionRate(context).toString()
            dataBody["userName"] = userName
            dataBody["orderid"] = orderId
            // price repeats currencyValue, so both keys carry the same amount.
            dataBody["price"] = currencyValue
            dataBody["whatsapp_check"] = whatsappCheckData
            dataBody["agent_name"] =
                SharedPreferenceMethods.getFromSharedPreference(context, "agentName")
            if (hasShippingAddress) {
                dataBody["shipping_address"] = shippingAddress
            }

            // bank_ref is added only for the "razorPay" gateway, and only when a non-empty
            // razorPay_taxid is stored.
            if (paymentGateway == "razorPay" &&
                !SharedPreferenceMethods.getFromSharedPreference(context, "razorPay_taxid").equals("")
            ) {
                dataBody["bank_ref"] =
                    SharedPreferenceMethods.getFromSharedPreference(context, "razorPay_taxid")
            }

            dataBody["cart_entries"] = cartEntries
            dataBody["mobile_number"] =
                SharedPreferenceMethods.getFromSharedPreference(context, "phoneNumber")
            dataBody["aaid"] = SharedPreferenceMethods.getFromSharedPreference(context, "aaid")
            dataBody["campaign_name"] =
                SharedPreferenceMethods.getFromSharedPreference(context, "campaign_name")
            dataBody["registration_token"] =
                StaticMethods.getCurrentToken(
                    context,
                )
            dataBody["rt"] = StaticMethods.md5("PRODUCT_PURCHASE_CART")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val volleyClientHelper =
            VolleyClientHelper(
                PaymentSuccessResponseListener(checkoutViewModel),
            )

        // The payload and the flag are set before the network check, so an offline attempt leaves
        // both in place for the listener or a later resend to clear.
        StaticMethods.savePaymentData(context, dataBody)
        SharedPreferenceMethods.setBoolean(
            context,
            "is_purchase_success",
            true,
        )
        if (StaticMethods.isNetworkAvailable(context)) {
            volleyClientHelper.getData(
                context,
                "https://apps.horoscope.example/horo/appcontroller.php",
                dataBody,
            )
            // The stored tax id is removed only after a request is queued. An offline attempt
            // keeps the id for the next report.
            SharedPreferenceMethods.removeSharedPreference(context, "razorPay_taxid")
        }
    }
}
