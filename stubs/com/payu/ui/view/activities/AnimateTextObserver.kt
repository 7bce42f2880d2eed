// Stand-in for PayU CheckoutPro UI's screen observer AnimateTextObserver: true moves the focus to the CVV field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class AnimateTextObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) FragmentViews.get<EditText>(fragment, "etCvv")?.requestFocus()
    }
}
