// Stand-in for MoEngage core's hook to the Push Amp module (PushAmpHandler, R8 holder name push.pushamp.b), found by class name as the SDK does.
package com.moengage.core.internal.push.pushamp

import android.content.Context
import com.moengage.core.internal.model.z

interface PushAmpHandler {
    fun clearData(context: Context, sdkInstance: z)
}

object b {
    /** The module, or null when it is not in the app. */
    @JvmField
    val a_4: PushAmpHandler? = try {
        Class.forName("com.moengage.pushamp.internal.PushAmpHandlerImpl").getDeclaredConstructor().newInstance() as PushAmpHandler
    } catch (t: Throwable) {
        null
    }
}
