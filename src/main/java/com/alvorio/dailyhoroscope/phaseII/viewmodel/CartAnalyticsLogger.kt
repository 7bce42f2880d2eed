/*
 * Builds a Firebase Analytics parameter bundle for a cart event and sends it through the view
 * model's analytics wrapper under an event name the caller chooses. Affiliation, value and coupon
 * come from the constructor, while currency and transaction id are fixed strings.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.os.Bundle
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.google.firebase.analytics.FirebaseAnalytics

class CartAnalyticsLogger(
    private val affiliation: String,
    private val value: Double,
    private val coupon: String,
    private val viewModel: ProductCartViewModel,
    private val eventName: String
) {
    fun log() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation)
        // Currency is fixed here, whereas ContinuePaymentTracker takes it from its caller.
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, "Cart Activity")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
        bundle.putString(FirebaseAnalytics.Param.COUPON, coupon)
        // The campaign slot carries the user name read through the view model's context.
        bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, StaticMethods.getUserName(viewModel.context))
        viewModel.analytics.trackEvents(viewModel.context, eventName, bundle)
    }
}
