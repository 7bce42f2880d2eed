// Stand-in for MoEngage core's remote config (R8 names remoteconfig.a, b): defaults only, nothing fetched.
package com.moengage.core.internal.remoteconfig

import com.moengage.core.internal.model.remoteconfig.d

/** Remote config: log config [f] and per-module enabled flags [j]. */
class a(@JvmField val f: d, @JvmField val j: Map<String, Boolean>) {
    companion object {
        /** Copy with another log config. */
        @JvmStatic
        fun a(config: a, logConfig: d): a = a(logConfig, config.j)
    }
}

object b {
    @JvmStatic
    fun a(): a = a(d(5, false), emptyMap())
}

/** RemoteConfigHandler: nothing is fetched or stored, so it loads the config the instance holds. */
class c {
    fun a(context: android.content.Context, sdkInstance: com.moengage.core.internal.model.z): a = sdkInstance.c
}
