// Stand-in for an R8-merged task of MoEngage's SDK debugger that R8 placed under an AndroidX name (no AndroidX code): case 1 sets how long the device logs stay on.
package androidx.core.content.res

import com.moengage.sdk.debugger.internal.viewmodel.j as DebuggerViewModel

class i(private val value: Int, private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        if (id == 1) (target as DebuggerViewModel).updateTiming(value)
    }
}
