// Stand-in for PayU CheckoutPro UI's screen observer NavigationObserver: true closes the sheet screen.
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class NavigationObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true && fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }
}
