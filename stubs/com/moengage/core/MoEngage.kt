// Stand-in for MoEngage core's MoEngage entry class: the builder (MoEngage.a) and the initialisation lock (MoEngage.a_4).
package com.moengage.core

import android.app.Application
import com.moengage.core.internal.initialisation.b0
import com.moengage.core.internal.initialisation.i

class MoEngage {
    /** Builder: application, app id and the config the app fills in before start-up. */
    class a(@JvmField val a_4: Application, @JvmField val b: String) {
        @JvmField val c: i = i(b)
    }

    companion object {
        @JvmField val a_4: b0 = b0()
    }
}
