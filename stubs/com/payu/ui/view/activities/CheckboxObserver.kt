// Stand-in for PayU CheckoutPro UI's screen observer CheckboxObserver: shows or hides the standing instruction summary.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class CheckboxObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "siSummaryTitleLayout")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
