// Stand-in for MoEngage core's SdkInstanceManager (R8 name t0): the instances by app id and the default one.
package com.moengage.core.internal

import com.moengage.core.internal.model.z

object t0 {
    @JvmField val b_4: LinkedHashMap<String, z> = LinkedHashMap()
    @JvmField var c: z? = null

    /** Adds an instance; the first becomes the default. Returns false past the instance limit. */
    @JvmStatic
    fun a(sdkInstance: z): Boolean {
        synchronized(b_4) {
            if (b_4.size >= 5 && !b_4.containsKey(sdkInstance.a.a)) return false
            b_4[sdkInstance.a.a] = sdkInstance
            if (c == null) c = sdkInstance
            return true
        }
    }
}
