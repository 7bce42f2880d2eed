// Stand-in for MoEngage core's hook to the optional real-time trigger module (R8 names rtt.a, rtt.c), found by class name as the SDK does.
package com.moengage.core.internal.rtt

import android.content.Context
import com.moengage.core.internal.model.z

/** What core asks of the real-time trigger module. */
interface a {
    fun clearData(context: Context, sdkInstance: z)
}

object c {
    /** The module, or null when it is not in the app. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.rtt.internal.RttHandlerImpl").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
