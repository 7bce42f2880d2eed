/*
 * When a payment dialog is cancelled, sets the cart activity's card or net-banking cancelled flag
 * to match the payment method; other methods set no flag.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.DialogInterface

class PaymentDialogCancelListener(
    private val cartActivity: CartActivity,
    private val paymentMethod: String
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        if (paymentMethod == "card") {
            cartActivity.cardPaymentCancelled = true
            return
        }
        if (paymentMethod == "netBanking") {
            cartActivity.netBankingPaymentCancelled = true
        }
    }
}
