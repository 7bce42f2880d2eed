// Stand-in for PayU CheckoutPro UI's screen observer SavedCardObserver: shows or hides the saved options entry.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class SavedCardObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "accessSavedOptionLabel")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
