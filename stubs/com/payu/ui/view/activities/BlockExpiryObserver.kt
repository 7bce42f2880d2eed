// Stand-in for PayU CheckoutPro UI's screen observer BlockExpiryObserver: true locks the expiry field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class BlockExpiryObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<EditText>(fragment, "etExpiry")?.isEnabled = value != true
    }
}
