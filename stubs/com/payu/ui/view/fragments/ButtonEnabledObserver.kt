// Stand-in for PayU CheckoutPro UI's screen observer ButtonEnabledObserver: enables the pay button when the form is valid.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class ButtonEnabledObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "payButton")?.isEnabled = value == true
    }
}
