// Stand-in for PayU CheckoutPro UI's screen observer SiSummaryObserver: shows the standing instruction summary; null or empty hides it.
package com.payu.ui.view.activities

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class SiSummaryObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val text = FragmentViews.get<TextView>(fragment, "siSummaryTitle")
        text?.text = value as String?
        FragmentViews.get<View>(fragment, "siSummaryTitleLayout")?.visibility = if ((value as String?).isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
