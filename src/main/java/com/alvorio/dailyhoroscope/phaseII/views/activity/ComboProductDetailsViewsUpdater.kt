/*
 * Puts the combo product screen into a loading state by hiding the bottom bar, scroll content and
 * app bar and showing only the progress bar.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class ComboProductDetailsViewsUpdater(private val details: ComboProductDetails) {
    fun execute() {
        details.rootBinding!!.bottomLayout.visibility = View.GONE
        details.rootBinding!!.scrollView.visibility = View.GONE
        details.toolbarBinding!!.appBarLayout.visibility = View.GONE
        details.rootBinding!!.progressBar.visibility = View.VISIBLE
    }
}
