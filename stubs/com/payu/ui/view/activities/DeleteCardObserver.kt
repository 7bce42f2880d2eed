// Stand-in for PayU CheckoutPro UI's screen observer DeleteCardObserver: remembers the card the user asked to delete.
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

class DeleteCardObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = FragmentViews.get<com.payu.ui.viewmodel.ContainerViewModel>(fragment, "savedCardsViewModel") ?: return
        viewModel.savedCardOption = value as com.payu.base.models.CardOption? ?: return
    }
}
