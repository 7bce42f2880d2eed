// Stand-in for PayU CheckoutPro UI's screen observer TitleObserver: shows the title over the bank list.
package com.payu.ui.view.activities

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer


class TitleObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, "allBanksLabel")?.text = value as String?
    }
}
