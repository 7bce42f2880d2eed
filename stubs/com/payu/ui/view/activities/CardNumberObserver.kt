// Stand-in for PayU CheckoutPro UI's screen observer CardNumberObserver: writes the card number into its field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class CardNumberObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = value as String? ?: return
        FragmentViews.get<EditText>(fragment, "etAddCard")?.setText(text)
    }
}
