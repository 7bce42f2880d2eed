// Stand-in for PayU CheckoutPro UI's screen observer HintPromptObserver: true closes the EMI tenure sheet.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class HintPromptObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == true) FragmentViews.get<com.payu.ui.model.widgets.BottomSheetDialog>(fragment, "bottomSheetDialog")?.dismissAllowingStateLoss()
    }
}
