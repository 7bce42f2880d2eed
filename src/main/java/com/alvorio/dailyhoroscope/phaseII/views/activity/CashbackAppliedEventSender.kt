/*
 * Sends a "Cashback applied" MoEngage event with balance, discount, the given cashback amount and
 * final price.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.MoEngageEventTracker

class CashbackAppliedEventSender(private val activity: CartActivity, private val cashbackAmount: String) {
    fun send() {
        try {
            MoEngageEventTracker.cashBackEvents(
                activity,
                activity.cashbackBalance.toDouble(),
                activity.discountPrice.toDouble(),
                cashbackAmount.toDouble(),
                activity.finalPrice.toDouble(),
                "Cashback applied"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
