/*
 * Applies a coupon from an active-coupon response to the cart. When the cart has items and
 * offerCodes holds the offer value, it observes the view model's coupon LiveData and passes the
 * first returned amount to applyCouponResult. If the offer value is not in offerCodes, it opens
 * the CMLT dialog when offerCodes holds CMLT, and otherwise shows an error naming the offer's
 * products.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import androidx.lifecycle.Observer
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.dailyhoroscope.presenter.StaticMethods
import com.alvorio.horoscope.hindi.R

suspend fun CartActivity.applyCoupon(
    response: ActiveCouponResponse,
    set: Boolean
) {
    try {

        var paramValue = ""
        // If the cart is empty, no coupon is applied and nothing is shown.
        if (cartItems.size > 0) {
            if (offerCodes.contains(response.offer_value)) {

                val data = cartViewModel.couponLiveData(response.offer_value)
                // The observer is tied to this activity's lifecycle and runs on every SUCCESS
                // emission, so applyCouponResult can run more than once. Other statuses are
                // ignored.
                data.observe(this, Observer<Resource<List<CartDataModel>>> { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            paramValue = resource.data!![0].amount
                            applyCouponResult(response, paramValue, set)
                        }
                        else -> {}
                    }
                })
            } else if (offerCodes.contains("CMLT")) {
                // This branch runs only when the offer value is not a known code but offerCodes
                // holds CMLT.
                showCmltCouponDialog()
            } else {
                showCouponError(
                    504, String.format(
                        getString(R.string.coupon_freeproduct_offervalue_error),
                        StaticMethods.getSkuProducts(
                            this, response.offer_value
                        )
                    ), response.offer_value
                )
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
