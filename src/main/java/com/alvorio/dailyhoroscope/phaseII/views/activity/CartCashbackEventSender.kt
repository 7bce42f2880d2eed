/*
 * Sends a "Cashback balance" MoEngage event with the cashback balance rounded to two decimals,
 * zero discount and cashback amounts, and the order total.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.phaseII.utils.AppConstants
import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker
import java.text.DecimalFormat

class CartCashbackEventSender(private val activity: CartActivity) {
    fun send() {
        val decimalFormat = DecimalFormat("#.##", AppConstants.englishSymbols)
        MoEngageEventTracker.cashBackEvents(
            activity,
            decimalFormat.format(activity.cashbackBalance.toDouble()).toDouble(),
            0.0,
            0.0,
            activity.orderTotal,
            "Cashback balance"
        )
    }
}
