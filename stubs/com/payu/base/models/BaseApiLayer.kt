// Stand-in for PayU CheckoutPro's API layer: payments are billing and are not rebuilt, so it makes none (unpaid).
package com.payu.base.models

import com.payu.base.listeners.OnDeleteSavedOptionListener
import com.payu.base.listeners.OnEligibilityListener
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnIFSCDetailsListener

open class BaseApiLayer {
    var payUPaymentParams: PayUPaymentParams? = null
    var config: PayUCheckoutProConfig? = null

    /** Fetches the logo of the option; the stand-in has none and answers with no bitmap. */
    open fun getImageForPaymentOption(imageParam: ImageParam, listener: OnFetchImageListener) {
        listener.onImageGenerated(null)
    }

    /** Would start the payment; the stand-in makes none, so nothing is paid. */
    open fun makePayment(paymentModel: PaymentModel, callback: Any?) {
    }

    /** Would ask PayU whether the phone number may pay by EMI; the stand-in answers not eligible. */
    open fun verifyEligibilityAPI(emiOption: EMIOption, listener: OnEligibilityListener?) {
        listener?.onEligibilityChecked(false)
    }

    /** Would look the IFSC code up at PayU; the stand-in finds no branch. */
    open fun fetchIFSCDetails(ifscCode: String, listener: OnIFSCDetailsListener?) {
        listener?.onIFSCDetails(null)
    }

    /** Would delete the saved card at PayU; the stand-in keeps it and answers failed. */
    open fun deleteSavedOption(paymentOption: PaymentOption, listener: OnDeleteSavedOptionListener?) {
        listener?.onDeleteSavedOption(false)
    }
}
