// Stand-in for PayU CheckoutPro UI's screen observer TooltipInfoObserver: shows the tooltip of a card field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class TooltipInfoObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val info = value as com.payu.ui.model.models.TooltipInfo? ?: return
        com.payu.ui.model.utils.DialogHolder.show(fragment.activity, null, null, info)
    }
}
