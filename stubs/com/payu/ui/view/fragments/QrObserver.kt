// Stand-in for PayU CheckoutPro UI's screen observer QrObserver: shows the progress of the EMI eligibility check.
package com.payu.ui.view.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class QrObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "pbMobileNumber")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
