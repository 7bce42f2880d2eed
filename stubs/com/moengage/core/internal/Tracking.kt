// Stand-in for MoEngage core's SdkTrackingHandler (R8 name internal.d), its data-clearing task (internal.b) and log messages (g..l, o).
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.a0
import com.moengage.core.internal.model.e as ComplianceType
import com.moengage.core.internal.model.z

/** Turns tracking on or off for an instance. */
class d(@JvmField val a_4: z) {
    /** Saves the new status. */
    fun a(context: Context, status: a0) {
        j0.i(context, a_4).storeSdkStatus(status)
        a_4.d.log(4) { "Core_SdkTrackingHandler updateSdkState(): tracking enabled: ${status.a}" }
    }

    /** Drops what was tracked for the instance. */
    fun b(context: Context, reason: ComplianceType) {
        val handler = j0.e(a_4).b
        synchronized(handler.trackedEvents) { handler.trackedEvents.clear() }
        synchronized(handler.userAttributes) { handler.userAttributes.clear() }
        a_4.d.log(4) { "Core_SdkTrackingHandler clearData(): cleared, reason: $reason" }
    }
}

/** R8-merged task: case 0 clears the instance's data after tracking is disabled. */
class b(private val id: Int, private val context: Context, private val handler: d, private val reason: ComplianceType) : Runnable {
    override fun run() {
        if (id == 0) handler.b(context, reason)
    }
}

private const val TRACKING = "Core_SdkTrackingHandler"

class o(private val handler: d, private val status: com.moengage.core.model.g) : () -> String {
    override fun invoke() = "$TRACKING handleTracking(): requested status: $status"
}

class j(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING enableTracking(): enabling"
}

class k(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING enableTracking(): already enabled"
}

class l(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING enableTracking(): "
}

class g(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING disableTracking(): disabling"
}

class h(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING disableTracking(): already disabled"
}

class i(private val handler: d) : () -> String {
    override fun invoke() = "$TRACKING disableTracking(): "
}
