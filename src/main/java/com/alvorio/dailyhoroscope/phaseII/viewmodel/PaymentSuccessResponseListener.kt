package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/**
 * Handles the response to a success report: clears the persisted payment data, and the
 * campaign data as well when the server answered.
 */
class PaymentSuccessResponseListener(
    private val checkoutViewModel: CheckoutViewModel,
) : VolleyDataListener {
    override fun OnServerDataCompleted(response: String?) {
        StaticMethods.clearPaymentData(checkoutViewModel.context)
        // Campaign data is cleared only when the server answered, so it remains for the next
        // purchase after an error.
        StaticMethods.clearCampaginData(checkoutViewModel.context)
        SharedPreferenceMethods.setBoolean(
            checkoutViewModel.context,
            "is_purchase_success",
            false,
        )
    }

    /**
     * The error path also clears the saved payment and the pending flag, so nothing is resent
     * after a failed request.
     */
    override fun OnErrorReturned(error: VolleyError?) {
        StaticMethods.clearPaymentData(checkoutViewModel.context)
        SharedPreferenceMethods.setBoolean(
            checkoutViewModel.context,
            "is_purchase_success",
            false,
        )
    }
}
