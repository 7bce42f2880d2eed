package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import kotlin.coroutines.Continuation

/**
 * Restores the coupon list screen after loading by showing the input field, button, list and app
 * bar and hiding the progress bar.
 */
class CouponListVisibilityUpdater(private val activity: CouponListActivity) : CoroutineBody() {
    /** The form Java launches as a coroutine block. */
    constructor(activity: CouponListActivity, continuation: Continuation<*>?) : this(activity)

    override fun runBody() = update()

    fun update() {
        // Each binding is force-unwrapped, so calling this before the bindings are set throws
        // NullPointerException.
        activity.inputRecyclerBinding!!.inputField.visibility = View.VISIBLE
        activity.inputRecyclerBinding!!.button.visibility = View.VISIBLE
        activity.inputRecyclerBinding!!.recyclerView.visibility = View.VISIBLE
        activity.appBarToolbarBinding!!.appBarLayout.visibility = View.VISIBLE
        activity.inputRecyclerBinding!!.progressBar.visibility = View.GONE
    }
}
