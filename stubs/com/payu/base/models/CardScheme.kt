// Stand-in for PayU CheckoutPro's card schemes.
package com.payu.base.models

enum class CardScheme {
    VISA, MAST, MAES, AMEX, AmericanExpress, DINR, JCB, RUPAY, SODEXO, UNKNOWN
}
