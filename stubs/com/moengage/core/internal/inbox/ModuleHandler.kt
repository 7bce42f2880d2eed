// Stand-in for MoEngage core's hook to the optional inbox module (R8 names inbox.a, inbox.c), found by class name as the SDK does.
package com.moengage.core.internal.inbox

import android.content.Context
import com.moengage.core.internal.model.z

/** What core asks of the inbox module. */
interface a {
    fun clearData(context: Context, sdkInstance: z)
}

object c {
    /** The module, or null when it is not in the app. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
