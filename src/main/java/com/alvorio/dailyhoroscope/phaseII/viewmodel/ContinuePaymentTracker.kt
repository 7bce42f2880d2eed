/*
 * Reports the cart's continue-to-payment step to analytics by filling a Firebase parameter bundle
 * and sending it as the MCA_CONTINUE_PAYMENT event through the view model's tracker. It fills the
 * same keys as CartAnalyticsLogger, but the caller supplies the currency and the event name is
 * fixed.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.os.Bundle
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics

class ContinuePaymentTracker(
    private val affiliation: String,
    private val currency: String,
    private val value: Double,
    private val coupon: String,
    private val viewModel: ProductCartViewModel
) {
    fun track() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, "Cart Activity")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
        bundle.putString(FirebaseAnalytics.Param.COUPON, coupon)
        // The campaign parameter is reused to carry the user name.
        bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, StaticMethods.getUserName(viewModel.context))
        viewModel.analytics.trackEvents(viewModel.context, FirebaseTracker.MCA_CONTINUE_PAYMENT, bundle)
    }
}
