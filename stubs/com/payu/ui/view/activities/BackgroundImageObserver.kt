// Stand-in for PayU CheckoutPro UI's screen observer BackgroundImageObserver: sets the background (a drawable id) of the mobile number field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class BackgroundImageObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Int) FragmentViews.get<View>(fragment, "rlMobileNumber")?.setBackgroundResource(value)
    }
}
