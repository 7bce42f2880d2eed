/*
 * Puts the product screen into its loading state by hiding the bottom bar, scrolling content and
 * app bar and showing the progress bar. ShowProductContent reverses these same four changes.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HideProductContent (private val productDetails: ProductDetails) {

    suspend fun run() {
        // Views may only be changed on the main thread, so run switches there whatever dispatcher
        // the caller uses.
        withContext(Dispatchers.Main) {
            val rootBinding = productDetails.rootBinding!!
            rootBinding.bottomLayout.visibility = View.GONE
            rootBinding.scrollView.visibility = View.GONE
            productDetails.toolbarBinding!!.appBarLayout.visibility = View.GONE
            rootBinding.progressBar.visibility = View.VISIBLE
        }
    }

}
