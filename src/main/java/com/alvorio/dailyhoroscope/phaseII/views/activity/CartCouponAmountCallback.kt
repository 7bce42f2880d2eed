/*
 * Turns a successful cart load into the coupon discount amount and hands it to
 * CartActivity.showCouponDiscount, while other statuses leave the shared refs untouched. The
 * result is written into amountText.element first, so the caller holding that ref sees the same
 * value that is shown.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import kotlin.jvm.internal.Ref

/** Lambda: handles cart load for coupon calculation, sets amountText and passes it to the activity. */
class CartCouponAmountCallback(
    private val couponType: String,
    private val activity: CartActivity,
    private val amountText: Ref.ObjectRef<String?>,
    private val discountPercent: Ref.ObjectRef<String?>,
    private val coupon: ActiveCouponResponse,
    private val isCouponApplied: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        response as Resource<List<CartDataModel>>
        when (response.status) {
            Status.SUCCESS -> {
                val items = response.data!!
                if (couponType == activity.flatCouponType) {
                    // A flat coupon gives a fixed amount per item: discountPercent "50" with 3
                    // items gives "150.0".
                    amountText.element = (discountPercent.element!!.toDouble() * items.size).toString()
                } else {
                    var discount = 0.0
                    for (item in items) {
                        // A percent coupon sums each item's share: "10" with amounts 200 and 300
                        // gives 20 + 30 = "50.0", and an empty cart gives "0.0".
                        discount += discountPercent.element!!.toDouble() / 100 * item.amount.toDouble()
                    }
                    amountText.element = discount.toString()
                }
                activity.showCouponDiscount(coupon, amountText.element, isCouponApplied)
            }
            else -> {}
        }
    }
}
