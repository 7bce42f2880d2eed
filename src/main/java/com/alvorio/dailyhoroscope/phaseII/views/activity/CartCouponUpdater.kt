/*
 * Shows the applied coupon in the cart. It hides the loading view, shows the coupon container,
 * divider and title, and fills the summary's coupon row, divider and total row.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import java.text.DecimalFormat

    suspend fun CartActivity.updateCartCoupon(couponCode: String, amount: Double) {
        binding?.loadingView?.visibility = View.GONE
        binding?.couponContainer?.visibility = View.VISIBLE
        binding?.couponDivider?.visibility = View.VISIBLE
            binding?.couponTitle?.text = couponCode
            summaryBinding?.couponRow?.visibility = View.VISIBLE
            // Formats with at most two decimals and the English symbols from AppConstants, after
            // the currency symbol, so 10.0 shows as "10" and 12.5 as "12.5".
            summaryBinding?.couponAmount?.text = cartViewModel.currencySymbol + DecimalFormat(
                "#.##",
                AppConstants.englishSymbols
            ).format(amount)
            summaryBinding?.summaryDivider?.visibility = View.VISIBLE
            summaryBinding?.summaryRow?.visibility = View.VISIBLE
        }
