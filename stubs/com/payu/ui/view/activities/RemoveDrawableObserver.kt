// Stand-in for PayU CheckoutPro UI's screen observer RemoveDrawableObserver: true removes the icons of the mobile number field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class RemoveDrawableObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) FragmentViews.get<EditText>(fragment, "etMobileNumber")?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }
}
