// Stand-in for PayU CheckoutPro UI's screen observer VisibilityObserver: marks the account holder field while it has the focus.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class VisibilityObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<View>(fragment, "accountHolderLayout")?.isSelected = value == true
    }
}
