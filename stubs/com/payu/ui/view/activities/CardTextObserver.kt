// Stand-in for PayU CheckoutPro UI's screen observer CardTextObserver: shows the chosen EMI tenure.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class CardTextObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, "tvSelectEmiInstallment")?.text = value as String?
    }
}
