/*
 * Handles the result of a cashback credit request. A successful response is ignored. An error
 * launches a fresh CashbackAddLambda on the view model's scope with the same amount, reason and
 * order id.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import kotlinx.coroutines.launch

class CashbackAddListener(
    private val viewModel: CheckoutViewModel,
    private val reason: String,
    private val amount: String,
    private val orderId: String
) : VolleyDataListener {
    override fun OnServerDataCompleted(jsonString: String) {}
    override fun OnErrorReturned(error: VolleyError) {
        // Sends the same cashback request again when it fails
        try {
            // An Exception thrown while launching is caught and dropped, so it never reaches
            // Volley's error callback path.
            viewModel.scope.launch { CashbackAddLambda(amount, viewModel, reason, orderId)() }
        } catch (e: Exception) {
        }
    }

}
