// Stand-in for PayU CheckoutPro's payment parameters.
package com.payu.base.models

class PayUPaymentParams {
    var amount: String? = null
    var phone: String? = null
    var payUSIParams: PayUSIParams? = null
}
