// Stand-in for PayU CheckoutPro UI's screen observer TextStateObserver: shows the standing instruction summary text.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class TextStateObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, "siSummaryTitle")?.text = value as String?
    }
}
