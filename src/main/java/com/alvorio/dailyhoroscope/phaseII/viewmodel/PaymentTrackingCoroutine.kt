/*
 * Reports a checkout payment attempt to analytics in a fixed order: first a Firebase click event
 * for the checkout tap, then a Firebase event for the payment gateway choice with its mode, then a
 * MoEngage buy-now event. All three events read the shared context and tracker from the given
 * CheckoutViewModel.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class PaymentTrackingCoroutine(
    private val orderId: String,
    private val checkoutViewModel: CheckoutViewModel,
    private val paymentMode: String,
    private val productId: String
) {

    fun trackPayment() {
        // Each array is positional: event name, screen name and order id, plus the payment mode
        // for the gateway event, passed unchanged to track.
        val pgSelectionEventParams = arrayOf("pg_selection_checkout", "scr_pg_selection", orderId, paymentMode)
        val checkoutBuyNow = arrayOf("payment_checkout", "scr_checkout", orderId)
        checkoutViewModel.firebaseTracker.track(checkoutViewModel.context, FirebaseTracker.MCA_CLICK, checkoutBuyNow)
        checkoutViewModel.firebaseTracker.track(checkoutViewModel.context, FirebaseTracker.MCA_PG_SELECTION, pgSelectionEventParams)
        MoEngageEventTracker.setBuyNowMakePayment(checkoutViewModel.context, orderId, productId, paymentMode)
    }
}
