// Stand-in for MoEngage's SDK debugger screen (R8 names: fields o, q; h0 shows a message); it has no layout of its own.
package com.moengage.sdk.debugger

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.moengage.sdk.debugger.internal.model.c
import com.moengage.sdk.debugger.internal.viewmodel.j

class MoEDebuggerActivity : AppCompatActivity() {
    /** Hours the device logs stay on, as picked on the screen. */
    @JvmField
    var o: Int = 1

    @JvmField
    var q: j? = null

    /** Shows [message] the way [type] asks. */
    fun h0(message: String, type: c) {
        when (type) {
            c.TOAST -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The debugger's strings (R8 name of its R.string). */
object h {
    @JvmField
    val moe_debugger_enable_log_update_message = com.alvorio.horoscope.hindi.R.string.moe_debugger_enable_log_update_message

    @JvmField
    val moe_debugger_disable_log_update_message = com.alvorio.horoscope.hindi.R.string.moe_debugger_disable_log_update_message

    @JvmField
    val moe_debugger_timing_update_message = com.alvorio.horoscope.hindi.R.string.moe_debugger_timing_update_message
}
