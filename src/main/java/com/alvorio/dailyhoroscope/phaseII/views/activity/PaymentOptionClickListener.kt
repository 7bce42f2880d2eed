/*
 * Starts a payment with this listener's method and the dialog's typed input, then dismisses the
 * cart's payment dialog if one is set.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.databinding.PaymentDialogBinding

class PaymentOptionClickListener(private val paymentMethod:String,private val cartActivity: CartActivity, private val paymentBinding: PaymentDialogBinding) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // "card" or "netBanking" clears its own enabled flag first, and any other method leaves
        // both flags unchanged.
        if (paymentMethod=="card"){
            cartActivity.cardEnabled = false
        }else if (paymentMethod=="netBanking"){
            cartActivity.netBankingEnabled = false
        }
        cartActivity.startPayment(paymentMethod, paymentBinding.inputField.text.toString())
        cartActivity.paymentDialog?.dismiss()
    }
}
