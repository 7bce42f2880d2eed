/*
 * Handles the result of a cashback redemption request. Success is ignored. An error relaunches a
 * CashbackRedeemLambda on the view model's scope with the stored amount, reason and order id.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import kotlinx.coroutines.launch

class CashbackRedeemListener(
    private val viewModel: CheckoutViewModel,
    private val reason: String,
    private val orderId: String,
    private val amount: String
) : VolleyDataListener {
    override fun OnServerDataCompleted(jsonString: String) {}
    override fun OnErrorReturned(error: VolleyError) {
        // Sends the same redeem request again when it fails
        try {
            // The arguments are reordered to match CashbackRedeemLambda: amount, viewModel,
            // reason, orderId.
            viewModel.scope.launch { CashbackRedeemLambda(amount, viewModel, reason, orderId)() }
        } catch (e: Exception) {
        }
    }

}
