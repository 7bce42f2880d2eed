// Stand-in for PayU CheckoutPro's card types (credit or debit) and their display names.
package com.payu.base.models

enum class CardType(val typeName: String) {
    CC("Credit Card"), DC("Debit Card"), UNKNOWN("")
}
