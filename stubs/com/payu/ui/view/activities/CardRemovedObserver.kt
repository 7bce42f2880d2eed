// Stand-in for PayU CheckoutPro UI's screen observer CardRemovedObserver: true closes the delete confirmation sheet.
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class CardRemovedObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) FragmentViews.get<com.payu.ui.model.widgets.BottomSheetWidget>(fragment, "bottomSheet")?.dismissAllowingStateLoss()
    }
}
