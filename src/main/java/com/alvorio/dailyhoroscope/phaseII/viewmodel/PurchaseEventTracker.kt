/*
 * Packs one purchase into a Bundle and sends it under the caller-chosen event name through the
 * view model's tracker.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.os.Bundle
import com.alvorio.dailyhoroscope.presenter.StaticMethods

/**
 * Logs a purchase event to the analytics tracker.
 */
internal class PurchaseEventTracker(
    private val affiliation: String,
    private val transactionId: String,
    private val amount: Double,
    private val coupon: String,
    private val viewModel: ProductCartViewModel,
    private val eventName: String
) {

    fun track() {
        val params = Bundle()
        params.putString("affiliation", affiliation)
        // Every purchase is reported in INR, whatever currency amount was actually in.
        params.putString("currency", "INR")
        params.putString("transaction_id", transactionId)
        params.putDouble("value", amount)
        params.putString("coupon", coupon)
        // The campaign field carries the user's name from StaticMethods, not a campaign
        // identifier.
        params.putString("campaign", StaticMethods.getUserName(viewModel.context))
        viewModel.tracker.trackEvents(viewModel.context, eventName, params)
    }
}
