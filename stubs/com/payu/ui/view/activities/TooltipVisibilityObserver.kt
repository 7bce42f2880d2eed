// Stand-in for PayU CheckoutPro UI's screen observer TooltipVisibilityObserver: shows or hides the layer that closes a tooltip.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class TooltipVisibilityObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "transparentView")?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
