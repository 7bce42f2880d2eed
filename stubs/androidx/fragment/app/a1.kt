// Stand-in for an R8-merged MoEngage task that R8 placed under an AndroidX name (no AndroidX code): case 2 reports a finished initialisation on the main thread.
package androidx.fragment.app

import com.moengage.core.internal.initialisation.b0
import com.moengage.core.internal.j0
import com.moengage.core.internal.model.z

class a1(private val id: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (id == 2) {
            val sdkInstance = first as z
            val handler = second as b0
            synchronized(handler.a) {
                val initialised = j0.c(sdkInstance).c.a
                sdkInstance.d.log(3) { "Core_InitialisationHandler initialiseSdk(): initialised: $initialised, instance: ${sdkInstance.a.a}" }
            }
        }
    }
}
