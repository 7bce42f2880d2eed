// Stand-in for the MoEngage trigger evaluator's CampaignHandler (R8 name a): one per instance, keeps the module's campaigns to evaluate.
package com.moengage.trigger.evaluator.internal

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.trigger.evaluator.internal.models.d
import com.moengage.trigger.evaluator.internal.models.g

typealias CampaignHandler = a

class a(@JvmField val a_4: Context, @JvmField val b_4: z, @JvmField val c_3: d) {
    val tag = "TriggerEvaluator_1.3.0_CampaignHandler"
    val instanceName: String get() = b_4.a.a

    /** Campaign ids whose evaluation job ran, with the trigger info it carried. */
    val evaluatedJobs: MutableMap<String, g> = LinkedHashMap()

    /** Called when a scheduled has-not-executed job for [campaignId] fires. */
    fun evaluateHasNotExecutedCampaign(campaignId: String, triggerInfo: g?) {
        b_4.d.log { "$tag evaluateHasNotExecutedCampaign() : campaignId = $campaignId" }
        synchronized(evaluatedJobs) { if (triggerInfo != null) evaluatedJobs[campaignId] = triggerInfo }
    }
}
