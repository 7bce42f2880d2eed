// Stand-in for PayU CheckoutPro's merchant listener: PayU's answer to a checkout, a map whose "payuResponse" is PayU's JSON.
package com.payu.ui.model.listeners

interface PayUCheckoutProListener {
    fun onPaymentSuccess(response: Any)
    fun onPaymentCancel(isTxnInitiated: Boolean)
}
