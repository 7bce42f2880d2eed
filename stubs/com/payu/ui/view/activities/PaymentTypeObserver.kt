// Stand-in for PayU CheckoutPro UI's screen observer PaymentTypeObserver: hands the chosen payment type to the screen.
package com.payu.ui.view.activities

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class PaymentTypeObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val type = value as com.payu.base.models.PaymentType? ?: return
        try {
            fragment.javaClass.getMethod("setPaymentType", com.payu.base.models.PaymentType::class.java).invoke(fragment, type)
        } catch (e: ReflectiveOperationException) {
        }
    }
}
