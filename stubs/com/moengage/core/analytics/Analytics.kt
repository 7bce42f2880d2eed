// Stand-in for MoEngage core's analytics entry points: MoEAnalyticsHelper (R8 name analytics.e) and the track-event task (analytics.a).
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.f
import com.moengage.core.internal.data.s
import com.moengage.core.internal.executor.d
import com.moengage.core.internal.j0
import com.moengage.core.internal.model.c as Attribute
import com.moengage.core.internal.model.z
import com.moengage.core.internal.t0
import com.moengage.core.model.h

/** Task that tracks [eventName] with [properties] on [sdkInstance]. */
class a(private val context: Context?, private val properties: f, private val sdkInstance: z, private val eventName: String) : Runnable {
    override fun run() = j0.e(sdkInstance).b.trackEvent(context, eventName, properties)
}

object e {
    private fun queue(name: String, block: (z) -> Unit) {
        val sdkInstance = t0.c ?: return
        sdkInstance.e.d(d(name, false, Runnable { block(sdkInstance) }))
    }

    /** setUserAttribute(context, value, name) on the default instance. */
    @JvmStatic
    fun c(context: Context, value: Any?, name: String) = queue("SET_USER_ATTRIBUTE") {
        j0.e(it).b.setUserAttribute(context, Attribute(name, value, s.a(value)))
    }

    @JvmStatic
    fun a(context: Context, gender: h) = c(context, gender.name.lowercase(), "USER_ATTRIBUTE_USER_GENDER")

    /** Sets each attribute of the map. */
    @JvmStatic
    fun e(context: Context, attributes: Map<out String?, Any?>) {
        for ((name, value) in attributes) if (name != null) c(context, value, name)
    }
}
