// Stand-in for PayU CheckoutPro's answer to an EMI eligibility check.
package com.payu.base.listeners

interface OnEligibilityListener {
    fun onEligibilityChecked(isEligible: Boolean)
}
