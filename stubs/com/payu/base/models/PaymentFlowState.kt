// Stand-in for PayU CheckoutPro's state of a payment flow.
package com.payu.base.models

class PaymentFlowState {
    var paymentState: PaymentState? = null
}
