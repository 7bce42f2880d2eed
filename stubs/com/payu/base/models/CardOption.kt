// Stand-in for PayU CheckoutPro's card payment option.
package com.payu.base.models

open class CardOption : PaymentOption() {
    var nameOnCard: String? = null
    var cardNumber: String? = null
    var shouldSaveCard: Boolean = false
}
