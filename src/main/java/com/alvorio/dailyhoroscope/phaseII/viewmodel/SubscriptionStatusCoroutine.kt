/*
 * Starts a subscription status check through CouponCodeRedemption, whose result goes to a
 * CouponRedemptionListener bound to the same launcher view model.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import com.alvorio.dailyhoroscope.view.helper.CouponCodeRedemption

class SubscriptionStatusCoroutine(private val launcherViewModel: LauncherViewModel) {

    operator fun invoke() {
        val couponCodeRedemption = CouponCodeRedemption(CouponRedemptionListener(launcherViewModel),launcherViewModel.context)
        couponCodeRedemption.checkSubscriptionStatus()
    }

}
