/*
 * Records a successful coupon twice. It first sends a MoEngage event with the amount, the item
 * count, the view model's cart summary, the affiliation and the transaction id. It then calls the
 * view model's recordCouponResult with the same code, status and count.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class CouponSuccessTracker(
    private val cartItems: List<CartDataModel>,
    private val viewModel: ProductCartViewModel,
    private val amount: Double,
    private val couponCode: String,
    private val affiliation: String,
    private val transactionId: String
) {
    fun track() {
        val count = cartItems.size.toString()
        val details = viewModel.summarizeCart(cartItems).toString()
        MoEngageEventTracker.couponSuccessEvent(
            viewModel.context, amount.toString(), count, "Success",
            couponCode, details, affiliation, transactionId
        )
        viewModel.recordCouponResult(couponCode, "Success", amount, cartItems.size.toString())
    }
}
