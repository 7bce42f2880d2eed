// Stand-in for PayU CheckoutPro UI's screen observer AlphaEnabledObserver: enables the pay button, dimmed while disabled.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class AlphaEnabledObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val button = FragmentViews.get<View>(fragment, "payButton") ?: return
        button.isEnabled = value == true
        button.alpha = if (value == true) 1f else 0.5f
    }
}
