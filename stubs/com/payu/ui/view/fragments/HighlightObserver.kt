// Stand-in for PayU CheckoutPro UI's screen observer HighlightObserver: sets the account holder field background (a drawable id).
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class HighlightObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Int) FragmentViews.get<View>(fragment, "accountHolderLayout")?.setBackgroundResource(value)
    }
}
