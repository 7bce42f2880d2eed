/*
 * Gets a checksum for a payment gateway transaction. It posts the order's key=value parameters to
 * a server-side generator and delivers the returned CHECKSUMHASH to the result LiveData. The
 * ORDER_ID echoed back is saved in shared preferences under payTm_taxid. Because postValue is
 * used, invoke can run off the main thread.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.view.consultancy.paytm.JSONParser
import org.json.JSONException
import org.json.JSONObject

class PaytmChecksumLambda(
    private val orderId: String,
    private val viewModel: PaytmViewModel,
    private val customerId: String,
    private val amount: String,
    private val result: MutableLiveData<Resource<String>>
) {
    operator fun invoke(){
        // The callback URL carries the order id as a query parameter and is later appended as part
        // of a parameter value.
        val callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=$orderId"
        val sb = StringBuilder()
        // Pairs are joined with "&" and values are appended exactly as given, with no encoding.
        // Order 42 therefore produces "...&ORDER_ID=42&CUST_ID=...".
        sb.append("MID=").append("YOUR_PAYTM_MID")
            .append("&ORDER_ID=").append(orderId) //order Id
            .append("&CUST_ID=").append(customerId) //customer ID
            .append("&CHANNEL_ID=").append("WAP")
            .append("&TXN_AMOUNT=").append(amount) //amount to pay
            .append("&WEBSITE=").append("horoscopeapp")
            .append("&EMAIL=").append(viewModel.userId) //user email
            .append("&CALLBACK_URL=").append(callbackUrl)
            .append("&INDUSTRY_TYPE_ID=").append("Retail")
        val param = sb.toString()
        val jsonParser = JSONParser(viewModel.context)
        var responseJson: JSONObject? = null
        responseJson = jsonParser.makeHttpRequest("https://apps.vendor.example/consultancy/Paytm_checksum/generateChecksum.php", "POST", param)
        // If the request yields null, nothing is posted, so observers receive neither SUCCESS nor
        // ERROR.
        if (responseJson != null) {
            try {
                // A missing CHECKSUMHASH or ORDER_ID key becomes an empty string rather than an
                // error, so SUCCESS may carry an empty checksum.
                val checkSum =
                    if (responseJson.has("CHECKSUMHASH")) responseJson.getString("CHECKSUMHASH") else ""
                val txnId =
                    if (responseJson.has("ORDER_ID")) responseJson.getString("ORDER_ID") else ""
                // The transaction id is written to preferences before the result is posted.
                SharedPreferenceMethods.setToSharedPreference(viewModel.context, "payTm_taxid", txnId)
                result.postValue(Resource<String>(Status.SUCCESS, checkSum, null))

            } catch (e: JSONException) {
                val error = e.toString()
                // Only a JSONException becomes an ERROR resource, with the exception's text as the
                // message and no data.
                result.postValue(Resource<String>(Status.ERROR, null, error))
            }
        }
    }
}
