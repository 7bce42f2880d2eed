/*
 * Switches the cart screen to the redeem-points layout, hides the coupon and total sections, and
 * sets the displayed point count to zero.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.horoscope.hindi.R

class ShowRedeemPoints (private val cartActivity: CartActivity) {

    fun run() {
        cartActivity.binding!!.redeemLayout.visibility = View.VISIBLE
        cartActivity.binding!!.couponLayout.visibility = View.GONE
        cartActivity.binding!!.totalLayout.visibility = View.GONE

        val redeemPointsText = cartActivity.binding!!.redeemPointsText
        // The string resource serves as a format pattern, with "0" filled in as its argument.
        redeemPointsText.text = String.format(cartActivity.getString(R.string.redeem_points), "0")
    }

}
