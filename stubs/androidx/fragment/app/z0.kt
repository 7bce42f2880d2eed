// Stand-in for an R8-merged MoEngage task that R8 placed under an AndroidX name (no AndroidX code): case 2 logs the configuration an instance starts with.
package androidx.fragment.app

import com.moengage.core.MoEngage
import com.moengage.core.internal.model.z

class z0(private val id: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (id == 2) {
            val builder = first as MoEngage.a
            val sdkInstance = second as z
            sdkInstance.d.log(3) {
                "Core_InitialisationHandler initialiseSdk(): Config: app id ${builder.b}, environment ${builder.c.n_2.a_4}"
            }
        }
    }
}
