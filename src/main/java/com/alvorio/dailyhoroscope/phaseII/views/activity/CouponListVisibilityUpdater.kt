package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View

class CouponListVisibilityUpdater(private val activity: CouponListActivity) {
    fun update() {
        // Every line throws if its binding is null.
        activity.inputRecyclerBinding!!.inputField.visibility = View.VISIBLE
        activity.inputRecyclerBinding!!.button.visibility = View.VISIBLE
        activity.inputRecyclerBinding!!.recyclerView.visibility = View.VISIBLE
        activity.appBarToolbarBinding!!.appBarLayout.visibility = View.VISIBLE
        // The progress bar hides last, after the content and app bar are shown.
        activity.inputRecyclerBinding!!.progressBar.visibility = View.GONE
    }
}
