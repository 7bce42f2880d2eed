// Stand-in for MoEngage core's hook to the optional geofence module (R8 names location.a, location.c), found by class name as the SDK does.
package com.moengage.core.internal.location

import android.content.Context
import com.moengage.core.internal.model.z

/** What core asks of the geofence module. */
interface a {
    fun clearData(context: Context, sdkInstance: z)
}

object c {
    /** The module, or null when it is not in the app. */
    @JvmField
    val a_4: a? = try {
        Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").getDeclaredConstructor().newInstance() as a
    } catch (t: Throwable) {
        null
    }
}
