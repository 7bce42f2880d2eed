/*
 * ReportPaymentFailureTask passes this listener to VolleyClientHelper. Both callbacks ignore their
 * argument and call clearPaymentData with the checkout view model's context, which undoes the
 * savePaymentData done just before the request.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.android.volley.VolleyError
import com.alvorio.dailyhoroscope.data.network.VolleyDataListener
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/** Clears persisted payment-failure data once the report request finishes, successfully or not. */
class PaymentFailureResponseListener(
    private val checkoutViewModel: CheckoutViewModel,
) : VolleyDataListener {
    override fun OnServerDataCompleted(response: String?) {
        StaticMethods.clearPaymentData(checkoutViewModel.context)
    }

    override fun OnErrorReturned(error: VolleyError?) {
        StaticMethods.clearPaymentData(checkoutViewModel.context)
    }
}
