// Stand-in for PayU CheckoutPro UI's screen observer ButtonStateObserver: sets the pay button background (a drawable id).
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class ButtonStateObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Int) FragmentViews.get<View>(fragment, "payButton")?.setBackgroundResource(value)
    }
}
