package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.horoscope.hindi.R

/**
 * Shows the redeemed points in the cart and the summary. It hides loadingView, as the coupon
 * version does.
 */
suspend fun CartActivity.updatePointsRedeemed(points: Double) {
    binding?.loadingView?.visibility = View.GONE
    binding?.pointsContainer?.visibility = View.VISIBLE
    binding?.pointsDivider?.visibility = View.VISIBLE
    binding?.pointsTitle?.text = String.format(
        getString(R.string.points_redeemed),
        points
    )
    summaryBinding?.pointsRow?.visibility = View.VISIBLE
    // The amount is concatenated unformatted, so 50.0 shows as the symbol followed by "50.0".
    summaryBinding?.pointsAmount?.text = cartViewModel.currencySymbol + points
    summaryBinding?.summaryDivider?.visibility = View.VISIBLE
    summaryBinding?.summaryRow?.visibility = View.VISIBLE
}
