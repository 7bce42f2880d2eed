/*
 * Sends an add_cashback request through Volley that credits the given amount to the account
 * identified by viewModel.authToken. Each invoke builds the parameter map anew. The response goes
 * to a CashbackAddListener that holds the same amount, reason and order id, so a failed call can
 * be rebuilt exactly.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.data.network.VolleyClientHelper
import com.alvorio.dailyhoroscope.presenter.StaticMethods

class CashbackAddLambda(
    private val amount: String,
    private val viewModel: CheckoutViewModel,
    private val reason: String,
    private val orderId: String
) {
    operator fun invoke() {
        val hashMap = HashMap<String?, String?>()
        hashMap["action"] = "add_cashback"
        hashMap["amount"] = amount
        hashMap["email"] = viewModel.authToken
        hashMap["appname"] = "HoroscopeApp"
        // The reason follows a literal "-", so reason "Gold" is sent as "cashback earned from
        // purchase -Gold".
        hashMap["reason"] = "cashback earned from purchase -$reason"
        hashMap["date"] = StaticMethods.getDate()
        hashMap["rt"] = StaticMethods.md5("CASHBACK_API")
        VolleyClientHelper(CashbackAddListener(viewModel, reason, amount, orderId))
            .getData(viewModel.context,
                "https://apps.vendor.example/api/cashback/index.php",
                hashMap)
    }
}
