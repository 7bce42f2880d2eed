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
            // the flag set true.
            Status.SUCCESS -> { activity.binding.progressBar.visibility = View.GONE; activity.applyActiveCoupon(resource.data as ActiveCouponResponse, true) }
            Status.ERROR -> { activity.binding.progressBar.visibility = View.GONE; activity.showErrorMessage(activity.getString(R.string.network_error)) }
            // A warning is shown as an invalid coupon using code 404 and an empty extra argument.
            Status.WARNING -> { activity.binding.progressBar.visibility = View.GONE; activity.showCouponError(404, activity.getString(R.string.coupon_invalid_error), "") }
            else -> {}
        }
    }
}
