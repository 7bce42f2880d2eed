// Stand-in for PayU CheckoutPro's card BIN details.
package com.payu.base.models

class CardBinInfo {
    var cardScheme: CardScheme? = null
    var cardType: CardType? = null
    var cardCategory: String? = null
}
