// Stand-in for PayU CheckoutPro's request for a payment option's logo.
package com.payu.base.models

class ImageParam @JvmOverloads constructor(
    val paymentOption: PaymentOption?,
    val isSearchIcon: Boolean = false,
    val defaultIcon: Int = 0,
    val issuerName: String? = null
) {
    /** The decompiled form of the Kotlin default-argument constructor (mask, marker). */
    constructor(paymentOption: PaymentOption?, isSearchIcon: Boolean, defaultIcon: Int, issuerName: String?, mask: Int, marker: Any?) :
        this(paymentOption, isSearchIcon, defaultIcon, if (mask and 8 != 0) null else issuerName)
}
