// Stand-in for MoEngage core's AnalyticsHandler (R8 name internal.analytics.a): an instance's user session, kept in memory.
package com.moengage.core.internal.analytics

import android.content.Context
import com.moengage.core.internal.model.z

/** Session of [b] in [a]. */
class a(@JvmField val a: Context, @JvmField val b: z) {
    /** Start of the current session in ms, 0 before the first. */
    @Volatile var sessionStart: Long = 0
        private set
    @Volatile var trafficSource: Any? = null
        private set

    /** Starts a new session, from [source] when one is known. */
    fun b(context: Context, source: Any?) {
        sessionStart = System.currentTimeMillis()
        trafficSource = source
        b.d.log(4) { "Core_AnalyticsHandler onAppOpen(): new session, source: $source" }
    }

    /** A visit from [source]: a source other than the session's starts a new session. */
    fun d(source: com.moengage.core.internal.model.analytics.a) {
        if (source != trafficSource) b(a, source)
    }
}

class p(private val handler: a) : () -> String {
    override fun invoke() = "Core_AnalyticsHandler onSdkEnabled(): starting a session if the app is in the foreground"
}
