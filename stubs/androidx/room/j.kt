// Stand-in for an R8-merged task of MoEngage's SDK debugger that R8 placed under an AndroidX name (no Room code): case 1 turns the device logs off.
package androidx.room

import com.moengage.sdk.debugger.internal.viewmodel.j as DebuggerViewModel

class j(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        if (id == 1) (target as DebuggerViewModel).disableLogs()
    }
}
