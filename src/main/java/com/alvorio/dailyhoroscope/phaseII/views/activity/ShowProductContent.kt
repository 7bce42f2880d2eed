/*
 * Takes the product screen out of its loading state by showing the bottom bar, scrolling content
 * and app bar again and hiding the progress bar. This undoes HideProductContent.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowProductContent (private val productDetails: ProductDetails) {

    suspend fun run() {
        // Views may only be changed on the main thread, so run switches there and callers can call
        // it from any dispatcher.
        withContext(Dispatchers.Main) {
            val rootBinding = productDetails.rootBinding!!
            rootBinding.bottomLayout.visibility = View.VISIBLE
            rootBinding.scrollView.visibility = View.VISIBLE
            productDetails.toolbarBinding!!.appBarLayout.visibility = View.VISIBLE
            rootBinding.progressBar.visibility = View.GONE
        }
    }

}
