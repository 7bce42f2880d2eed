// Stand-in for PayU CheckoutPro UI's screen observer FieldVisibilityObserver: shows or hides the verification mode fields.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class FieldVisibilityObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "verificationModeContainer")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
