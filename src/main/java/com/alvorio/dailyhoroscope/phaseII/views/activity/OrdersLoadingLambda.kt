package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.view.View
import com.alvorio.dailyhoroscope.phaseII.utils.CoroutineBody
import kotlin.coroutines.Continuation

/** Lambda: hides progress bar, no-orders view and back; shows the orders list. */
class OrdersLoadingLambda(private val activity: YourOrdersActivity) : CoroutineBody() {
    /** The form Java launches as a coroutine block. */
    constructor(activity: YourOrdersActivity, continuation: Continuation<*>?) : this(activity)

    override fun runBody() = invoke()

    /**
     * Order of the visibility changes is free; each sets one view, so the list is left as the only
     * visible part.
     */
    operator fun invoke() {
        activity.binding.progressBar.visibility = View.GONE
        activity.binding.noOrders.visibility = View.GONE
        activity.toolbarBinding.back.visibility = View.GONE
        activity.binding.rvSettings.visibility = View.VISIBLE
    }
}
