// Stand-in for PayU CheckoutPro UI's screen observer OptionsChangeObserver: hands the new option list to the screen.
package com.payu.ui.view.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.payu.ui.view.activities.FragmentViews

class OptionsChangeObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val options = value as ArrayList<com.payu.base.models.PaymentOption>? ?: return
        try {
            fragment.javaClass.getMethod("setAllBanks", ArrayList::class.java).invoke(fragment, options)
        } catch (e: ReflectiveOperationException) {
        }
    }
}
