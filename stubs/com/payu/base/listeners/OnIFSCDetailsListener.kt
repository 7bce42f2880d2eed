// Stand-in for PayU CheckoutPro's answer to an IFSC code look-up.
package com.payu.base.listeners

interface OnIFSCDetailsListener {
    fun onIFSCDetails(bankName: String?)
}
