/*
 * Puts the coupon list screen into a loading state by hiding the input field, button, list and app
 * bar, then showing the progress bar.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

suspend fun couponListVisibilityCoroutine(couponListActivity: CouponListActivity) {
    // Both bindings must already be set, or this throws.
    couponListActivity.inputBinding!!.inputField.visibility = View.GONE
    couponListActivity.inputBinding!!.button.visibility = View.GONE
    couponListActivity.inputBinding!!.recyclerView.visibility = View.GONE
    couponListActivity.toolbarBinding!!.appBarLayout.visibility = View.GONE
    couponListActivity.inputBinding!!.progressBar.visibility = View.VISIBLE
}
