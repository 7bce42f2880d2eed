// Stand-in for PayU CheckoutPro UI's screen observer PromptTextObserver: shows the prompt over the mobile number field.
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class PromptTextObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        FragmentViews.get<TextView>(fragment, "tvMobileNumberLabel")?.text = value as String?
    }
}
