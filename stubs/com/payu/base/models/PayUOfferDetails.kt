// Stand-in for PayU CheckoutPro's offer details.
package com.payu.base.models

class PayUOfferDetails {
    var offerTitle: String? = null
    var offerKey: String? = null
}
