/*
 * Switches the cart screen to its retry state by hiding the scroll view, progress bar, image and
 * app bar, then passing the scroll view to StaticMethods.retry.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

import com.alvorio.dailyhoroscope.presenter.StaticMethods

class CartRetryViewUpdater(private val activity: CartActivity) {

    fun showRetry() {
        // Both bindings must already be set, or these non-null assertions throw.
        activity.recyclerScrollBinding!!.scrollView.visibility = View.GONE
        activity.recyclerScrollBinding!!.progressBar.visibility = View.GONE
        activity.recyclerScrollBinding!!.imageView.visibility = View.GONE
        activity.toolbarBinding!!.appBarLayout.visibility = View.GONE
        StaticMethods.retry(activity, activity.recyclerScrollBinding!!.scrollView)
    }
}
