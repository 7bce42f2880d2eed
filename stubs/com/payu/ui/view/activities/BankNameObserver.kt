// Stand-in for PayU CheckoutPro UI's screen observer BankNameObserver: shows the bank name in the EMI footer.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class BankNameObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, "tvFooterEmiName")?.text = value as String?
    }
}
