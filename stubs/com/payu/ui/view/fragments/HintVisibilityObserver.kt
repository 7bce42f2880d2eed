// Stand-in for PayU CheckoutPro UI's screen observer HintVisibilityObserver: kind 0 shows or hides the account number label, kind 1 sets the account number hint.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class HintVisibilityObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            FragmentViews.get<View>(fragment, "accountNumberLabel")?.visibility = if (value == true) View.VISIBLE else View.GONE
        } else {
            FragmentViews.get<EditText>(fragment, "accountNumberInput")?.hint = value as String?
        }
    }
}
