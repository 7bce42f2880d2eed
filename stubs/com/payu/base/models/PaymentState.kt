// Stand-in for PayU CheckoutPro's payment screens a flow can be in.
package com.payu.base.models

enum class PaymentState {
    CARD, FULL_CARD_DETAILS, VPA, MOBILE_NUMBER, DEFAULT
}
