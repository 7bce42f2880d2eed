// Stand-in for MoEngage core's internal listeners: job completion (R8 name listeners.b) and app lifecycle (listeners.a).
package com.moengage.core.internal.listeners

import android.content.Context
import com.moengage.core.internal.model.q

/** Told when a scheduled job finished. */
fun interface b {
    fun a(jobMeta: q)
}

/** Told when the app goes to foreground or background. */
interface a {
    fun onAppForeground(context: Context)
    fun onAppBackground(context: Context)
}
