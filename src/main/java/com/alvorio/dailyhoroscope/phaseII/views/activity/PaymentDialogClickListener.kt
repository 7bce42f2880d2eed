/*
 * Button handler for a payment dialog. Any button cancels the dialog, then the cart activity's
 * cancelled flag for net banking or card is set; other methods are ignored.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.DialogInterface

class PaymentDialogClickListener(
    private val cartActivity: CartActivity,
    private val paymentMethod: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
        when (paymentMethod) {
            "netBanking" -> {
                cartActivity.netBankingPaymentCancelled = true
                return
            }
            "card" -> {
                cartActivity.cardPaymentCancelled = true
                return
            }
            else -> return
        }
    }
}
