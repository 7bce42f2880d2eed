/*
 * Switches the cart screen to its empty state: it hides the scroll content, progress bar and app
 * bar, and shows the image and subtitle views.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class CartViewsUpdater(private val cartActivity: CartActivity) {
    fun execute() {
        cartActivity.recyclerBinding!!.scrollView.visibility = View.GONE
        cartActivity.recyclerBinding!!.progressBar.visibility = View.GONE
        cartActivity.toolbarBinding!!.appBarLayout.visibility = View.GONE
        cartActivity.recyclerBinding!!.imageView.visibility = View.VISIBLE
        cartActivity.recyclerBinding!!.subtitleView.visibility = View.VISIBLE
    }
}
