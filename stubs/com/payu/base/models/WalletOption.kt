// Stand-in for PayU CheckoutPro's wallet option (paid from a phone number).
package com.payu.base.models

class WalletOption : PaymentOption() {
    var phoneNumber: String? = null
}
