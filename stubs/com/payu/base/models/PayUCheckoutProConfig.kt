// Stand-in for PayU CheckoutPro's merchant configuration of the checkout screens.
package com.payu.base.models

class PayUCheckoutProConfig {
    var customNoteDetails: ArrayList<CustomNote>? = null
}
