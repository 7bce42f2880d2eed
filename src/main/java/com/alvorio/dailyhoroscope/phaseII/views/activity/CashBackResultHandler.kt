/*
 * Callback for a cash-back lookup. On success it takes the returned total and passes it, with the
 * order id and payment method, to the checkout view model's redeem and add cash-back calls. Every
 * other status is ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.model.CashBackResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status

class CashBackResultHandler(
    private val cartActivity: CartActivity,
    private val paymentMethod: String,
    private val amount: Double
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource.status == Status.SUCCESS) {
            // On SUCCESS, data of any type other than CashBackResponse throws at this cast.
            val offerPrice = (resource.data as CashBackResponse).total
            cartActivity.checkoutViewModel.redeemCashBack(
                cartActivity.orderId,
                paymentMethod,
                offerPrice
            )
            cartActivity.checkoutViewModel.addCashBack(
                amount.toString(),
                paymentMethod,
                offerPrice
            )
        }
    }
}
