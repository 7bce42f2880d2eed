/*
 * Shows the cart's list, header, summary and action layouts and hides the placeholder, undoing
 * CartHideContentCoroutine field by field; run only sets visibilities, so repeated calls change
 * nothing further.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

/**
 * Shows the cart content views and hides the placeholder.
 */
internal class CartShowContentCoroutine(
    private val activity: CartActivity,
) {
    suspend fun run() {
        activity.cartBinding.contentLayout.visibility = View.VISIBLE
        activity.headerBinding.headerLayout.visibility = View.VISIBLE
        activity.cartBinding.placeholderLayout.visibility = View.GONE
        activity.detailsBinding.summaryLayout.visibility = View.VISIBLE
        activity.detailsBinding.actionLayout.visibility = View.VISIBLE
    }
}
