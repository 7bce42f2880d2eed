/*
 * Passes the cart screen's items, coupon fields, discount and total, plus the view model's fetched
 * coupon, to cartPriceJob, with the sixth argument fixed at true.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

suspend fun cartPriceCoroutine(cartActivity: CartActivity) {
    cartActivity.cartViewModel.cartPriceJob(
        cartActivity.cartItems,
        cartActivity.couponName,
        cartActivity.couponData,
        cartActivity.couponCode,
        cartActivity.discountAmount,
        true,
        cartActivity.totalAmount,
        cartActivity.cartViewModel.fetchedCoupon
    )
}
