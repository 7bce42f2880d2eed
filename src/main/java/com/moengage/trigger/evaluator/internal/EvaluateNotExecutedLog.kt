/*
 * Produces, when invoked, the owner's tag plus an evaluateHasNotExecutedCampaign() message with
 * the given campaignId.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class EvaluateNotExecutedLog(val owner: CampaignHandler, val campaignId: String) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} evaluateHasNotExecutedCampaign() : campaignId = $campaignId"
    }
}
