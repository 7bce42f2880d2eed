// Stand-in for the R8-merged MoEngage lambda that MyApplication queues after the initialisation task: it logs the set-up instance.
package androidx.fragment.app

import com.moengage.core.MoEngage
import com.moengage.core.internal.logger.g
import com.moengage.core.internal.model.z

class z0(private val kind: Int, private val builder: MoEngage.a, private val sdkInstance: z) : Runnable {
    override fun run() {
        g.b(sdkInstance.d, 3, null, null, {
            "Core_InitialisationHandler initialiseSdk(): set up (step $kind) for app id ${builder.b}, instance ${sdkInstance.a.a}"
        }, 6)
    }
}
