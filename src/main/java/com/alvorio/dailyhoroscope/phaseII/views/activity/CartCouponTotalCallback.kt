/*
 * Adds the coupon discount for a successfully loaded cart onto a shared running total, then shows
 * that total through CartActivity.showCouponDiscount. total.element is added to and never reset
 * here, so whatever it held before the call is part of the result and of amountText.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import kotlin.jvm.internal.Ref

/** Lambda: adds coupon discount for each cart item to total, then shows coupon result. */
class CartCouponTotalCallback(
    private val couponType: String,
    private val activity: CartActivity,
    private val total: Ref.DoubleRef,
    private val discountPercent: Ref.ObjectRef<String?>,
    private val amountText: Ref.ObjectRef<String?>,
    private val coupon: ActiveCouponResponse,
    private val isCouponApplied: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        response as Resource<List<CartDataModel>>
        when (response.status) {
            Status.SUCCESS -> {
                if (couponType == activity.flatCouponType) {
                    // For a flat coupon, a total of 100.0 with discountPercent "20" and 2 items
                    // gives 100 + 40 = 140.0.
                    val disc = discountPercent.element!!.toDouble() * response.data!!.size
                    total.element += disc
                } else {
                    response.data!!.forEach {
                        val disc = discountPercent.element!!.toDouble() / 100
                        // For a percent coupon, each item adds amount × percent / 100, so an item
                        // of 200 at "10" adds 20.
                        total.element += it.amount.toDouble() * disc
                    }
                }
                amountText.element = total.element.toString()
                activity.showCouponDiscount(coupon, amountText.element, isCouponApplied)
            }
            else -> {}
        }
    }
}
