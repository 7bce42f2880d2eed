// Stand-in for MoEngage core's global state holders (R8 names global.b, global.c) and GlobalState.
package com.moengage.core.internal.global

import android.os.Handler
import android.os.Looper

/** Main-thread handler. */
object b {
    @JvmField val b_4: Handler = Handler(Looper.getMainLooper())
}

/** Process flags: [a] app in foreground, [b_4] debuggable build. */
object c {
    @JvmField var a: Boolean = false
    @JvmField var b_4: Boolean = false
}

object GlobalState {
    val isAppForeground: Boolean get() = c.a
}

/** Process-wide data: [f] the app's version. */
object a {
    @JvmField
    var f: com.moengage.core.model.f? = null
}
