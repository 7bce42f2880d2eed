// Stand-in for PayU CheckoutPro's EMI option.
package com.payu.base.models

class EMIOption : PaymentOption() {
    var months: Int = 0
    private var phoneNumber: String? = null

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }
}
