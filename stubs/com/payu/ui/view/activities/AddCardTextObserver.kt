// Stand-in for PayU CheckoutPro UI's screen observer AddCardTextObserver: shows the add-card title in the header.
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class AddCardTextObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val header = FragmentViews.get<ViewGroup>(fragment, "addNewCardHeader") ?: return
        for (i in 0 until header.childCount) {
            val child = header.getChildAt(i)
            if (child is TextView) {
                child.text = value as String?
                return
            }
        }
    }
}
