// Stand-in for PayU CheckoutPro UI's screen observer DrawableImageObserver: shows the card issuer logo (a drawable id).
package com.payu.ui.view.activities

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class DrawableImageObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val image = FragmentViews.get<ImageView>(fragment, "ivIssuerImage") ?: return
        if (value is Int) {
            image.setImageResource(value)
            image.visibility = View.VISIBLE
        }
    }
}
