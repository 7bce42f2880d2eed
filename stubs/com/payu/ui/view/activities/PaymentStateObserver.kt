// Stand-in for PayU CheckoutPro UI's screen observer PaymentStateObserver: a known payment state shows the pay button.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class PaymentStateObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "payButton")?.visibility = if (value != null) View.VISIBLE else View.GONE
    }
}
