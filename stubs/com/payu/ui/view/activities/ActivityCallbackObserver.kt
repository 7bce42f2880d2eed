// Stand-in for PayU CheckoutPro UI's screen observer ActivityCallbackObserver: sizes the transparent area above the sheet (a height in pixels).
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class ActivityCallbackObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val layout = FragmentViews.get<View>(fragment, "transparentLayout") ?: return
        val height = value as Int? ?: return
        layout.layoutParams?.let {
            it.height = height
            layout.layoutParams = it
        }
    }
}
