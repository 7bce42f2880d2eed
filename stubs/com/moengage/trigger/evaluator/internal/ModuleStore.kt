// Stand-in for the MoEngage trigger evaluator's per-instance cache store under its R8 name (z2): each module's pending campaign ids.
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.z
import com.moengage.trigger.evaluator.internal.models.d

class z2(@JvmField val sdkInstance: z) {
    val pendingCampaigns: MutableMap<d, MutableSet<String>> = HashMap()
}
