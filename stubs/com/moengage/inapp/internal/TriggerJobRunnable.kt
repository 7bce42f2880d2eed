// Stand-in for an R8-merged MoEngage lambda (com.moengage.inapp.internal.h1): case 1 runs a trigger evaluator job on the campaign handler.
package com.moengage.inapp.internal

import com.moengage.trigger.evaluator.internal.a as CampaignHandler
import com.moengage.trigger.evaluator.internal.models.g

class h1(private val id: Int, private val a: Any, private val b: Any?, private val c: Any?) : Runnable {
    override fun run() {
        if (id == 1) (a as CampaignHandler).evaluateHasNotExecutedCampaign(b as String, c as g?)
    }
}
