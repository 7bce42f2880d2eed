// Stand-in for PayU CheckoutPro UI's screen observer MaxLengthObserver2: a complete, valid card number moves the focus to the expiry field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class MaxLengthObserver2(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) FragmentViews.get<EditText>(fragment, "etExpiry")?.requestFocus()
    }
}
