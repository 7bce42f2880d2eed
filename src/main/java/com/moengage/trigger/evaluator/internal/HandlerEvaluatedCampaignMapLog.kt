/*
 * Produces on demand the onEventPerformed log text listing the map of successfully evaluated
 * campaigns, rendered through the map's own toString.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.m

internal class HandlerEvaluatedCampaignMapLog(
    private val handler: CampaignHandler,
    private val evaluatedCampaigns: MutableMap<String, m>
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler onEventPerformed() : successfully evaluated campaign - $evaluatedCampaigns"
    }

}
