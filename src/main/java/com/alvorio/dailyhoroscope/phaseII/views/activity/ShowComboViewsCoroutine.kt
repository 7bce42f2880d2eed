/*
 * Reveals the combo product screen's bottom bar, scroll content and app bar and hides its progress
 * bar; any binding that is null is skipped through safe calls.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class ShowComboViewsCoroutine(private val details: ComboProductDetails) {

    fun showViews() {
        details.rootBinding?.bottomLayout?.visibility = View.VISIBLE
        details.rootBinding?.scrollView?.visibility = View.VISIBLE
        details.toolbarBinding?.appBarLayout?.visibility = View.VISIBLE
        details.rootBinding?.progressBar?.visibility = View.GONE
    }
}
