package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.model.ActiveCouponResponse
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.alvorio.horoscope.hindi.R

class CouponResponseHandler(private val activity: CartActivity) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            // Every outcome except loading hides the progress bar; success applies the coupon with
            // the flag set true once the cart passes its minimum amount.
            Status.SUCCESS -> { activity.binding.progressBar.visibility = View.GONE; checkMinAmount(resource.data as ActiveCouponResponse) }
            Status.ERROR -> { activity.binding.progressBar.visibility = View.GONE; activity.showErrorMessage(activity.getString(R.string.network_error)) }
            // A warning is shown as an invalid coupon using code 404 and an empty extra argument.
            Status.WARNING -> { activity.binding.progressBar.visibility = View.GONE; activity.showCouponError(404, activity.getString(R.string.coupon_invalid_error), "") }
            else -> {}
        }
    }

    /**
     * The coupon applies when its reports in the cart come to more than its minimum amount; else the minimum's
     * message shows and the cart is left without a coupon.
     */
    private fun checkMinAmount(coupon: ActiveCouponResponse) {
        val viewModel = activity.cartViewModel
        viewModel.checkCouponAmount(activity.cartItems, coupon.sku, activity.offerCodes.toSet(), coupon.minamount).observe(activity) {
            if (it.data == true) activity.applyActiveCoupon(coupon, true)
            else { viewModel.couponMessage(coupon.sku, coupon.minamount); activity.clearCoupon() }
        }
    }
}
