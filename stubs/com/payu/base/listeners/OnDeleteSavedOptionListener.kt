// Stand-in for PayU CheckoutPro's answer to deleting a saved card.
package com.payu.base.listeners

interface OnDeleteSavedOptionListener {
    fun onDeleteSavedOption(isDeleted: Boolean)
}
