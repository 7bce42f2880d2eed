// Stand-in for the SDK debugger's view model (R8 name internal.viewmodel.j) and its enable task (viewmodel.a): turns an instance's device logs on or off for some hours.
package com.moengage.sdk.debugger.internal.viewmodel

import android.content.Context
import com.moengage.core.internal.j0
import com.moengage.core.internal.logger.n
import com.moengage.core.internal.model.logging.a as LogStatus
import com.moengage.core.internal.model.z

class j(private val context: Context, @JvmField val b_4: z) {
    private fun expiry(hours: Int): Long = System.currentTimeMillis() + hours * 3_600_000L

    /** Turns the logs on for [hours] hours. */
    fun enableLogs(hours: Int) {
        j0.i(context, b_4).f(LogStatus(expiry(hours), 5, true))
        n.a_4.d(context, b_4)
    }

    fun disableLogs() {
        val current = j0.i(context, b_4).j()
        j0.i(context, b_4).f(LogStatus(-1L, current.a_4, false))
    }

    /** Keeps the logs as they are, for [hours] hours from now. */
    fun updateTiming(hours: Int) {
        val current = j0.i(context, b_4).j()
        j0.i(context, b_4).f(LogStatus(expiry(hours), current.a_4, current.b))
    }
}

/** Task that turns the logs on. */
class a(private val viewModel: j, private val hours: Int) : Runnable {
    override fun run() = viewModel.enableLogs(hours)
}
