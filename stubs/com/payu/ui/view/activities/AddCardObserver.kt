// Stand-in for PayU CheckoutPro UI's screen observer AddCardObserver: shows or hides the add-card header.
package com.payu.ui.view.activities

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class AddCardObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "addNewCardHeader")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
