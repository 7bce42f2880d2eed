// Stand-in for PayU CheckoutPro UI's wallet list screen: a plain fragment showing only its progress bar, no wallets.
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class WalletListFragment : Fragment() {
    @JvmField var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bar = ProgressBar(inflater.context)
        progressBar = bar
        return bar
    }
}
