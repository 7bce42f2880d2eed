// Stand-in for PayU CheckoutPro's payment types (in.payu:payu-checkout-pro is not served).
package com.payu.base.models

enum class PaymentType {
    CARD, NB, NET_BANKING, WALLET, UPI, VPA, EMI, SODEXO, L1_OPTION
}
