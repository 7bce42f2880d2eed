// Stand-in for PayU CheckoutPro UI's screen observer ErrorObserver: shows the IFSC error; null hides it.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class ErrorObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = FragmentViews.get<TextView>(fragment, "ifscErrorText") ?: return
        text.text = value as String?
        text.visibility = if (value != null) View.VISIBLE else View.GONE
    }
}
