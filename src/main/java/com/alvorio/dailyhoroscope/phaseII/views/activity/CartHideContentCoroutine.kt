/*
 * Hides the cart's list, header, summary and action layouts and shows the placeholder, exactly
 * reversing CartShowContentCoroutine; run only sets visibilities, so repeated calls leave the same
 * state.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

/**
 * Hides the cart content views and shows the placeholder.
 */
internal class CartHideContentCoroutine(
    private val activity: CartActivity,
) {
    suspend fun run() {
        activity.cartBinding.contentLayout.visibility = View.GONE
        activity.headerBinding.headerLayout.visibility = View.GONE
        activity.cartBinding.placeholderLayout.visibility = View.VISIBLE
        activity.detailsBinding.summaryLayout.visibility = View.GONE
        activity.detailsBinding.actionLayout.visibility = View.GONE
    }
}
