// Stand-in for PayU CheckoutPro's UPI option (paid from a VPA).
package com.payu.base.models

class UPIOption : PaymentOption() {
    var vpa: String? = null
}
