/*
 * Records a failed coupon redemption. It computes the item count and cart summary once, then sends
 * two MoEngage coupon-failure events and a coupon-status call through ProductCartViewModel. The
 * two event calls differ only in the order of their last two arguments: cart summary and order id.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

/**
 * Tracks a coupon-redemption failure event for analytics.
 * Sends two MoEngage coupon-failure events
 * and a coupon-status tracking call.
 */
internal class CouponFailureTracker(
    private val cartItems: List<CartDataModel>,
    private val viewModel: ProductCartViewModel,
    private val amount: Double,
    private val couponCode: String,
    private val orderId: String
) {

    fun track() {
        val context = viewModel.context
        // This is the number of entries in cartItems as a string, for example "3" for three
        // models.
        val totalQuantity = cartItems.size.toString()
        val cartSummary = ProductCartViewModel.buildCartSummary(viewModel, cartItems).toString()

        MoEngageEventTracker.couponFailureEvent(
            context, amount.toString(), totalQuantity, "Failure",
            couponCode, cartSummary, orderId
        )
        MoEngageEventTracker.couponFailureEvent(
            context, amount.toString(), totalQuantity, "Failure",
            couponCode, orderId, cartSummary
        )
        // The count is passed again as a fresh string rather than reusing totalQuantity. The value
        // is the same.
        ProductCartViewModel.trackCouponStatus(
            viewModel, couponCode, "Failure", amount, cartItems.size.toString()
        )
    }
}
