package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.Resource

/**
 * A callback that reapplies the captured coupon code and value on the cart activity when it is
 * invoked.
 */
class CartResourceHandler(
    private val activity: CartActivity,
    private val couponCode: String,
    private val couponValue: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val resource = p1 as Resource<*>
        // The cast result is not read, so applyCoupon runs for every status.
        activity.applyCoupon(couponCode, couponValue)
    }
}
