// Stand-in for MoEngage core's PushManager: finds the push module by class name as the SDK does.
package com.moengage.core.internal.push

import com.moengage.core.internal.push.base.PushBaseHandler

object PushManager {
    /** The push module, or null when it is not in the app. */
    @JvmField
    val b_4: PushBaseHandler? = try {
        Class.forName("com.moengage.pushbase.internal.PushBaseHandlerImpl").getDeclaredConstructor().newInstance() as PushBaseHandler
    } catch (t: Throwable) {
        null
    }
}
