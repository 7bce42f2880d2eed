// Stand-in for PayU CheckoutPro's EMI option.
package com.payu.base.models

class EMIOption : PaymentOption() {
    var months: Int = 0
    var phoneNumber: String? = null
}
