// Stand-in for PayU CheckoutPro UI's screen observer TextObserver: kind 0 shows the consent text, kind 1 the account number label.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class TextObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, if (kind == 0) "consentText" else "accountNumberLabel")?.text = value as String?
    }
}
