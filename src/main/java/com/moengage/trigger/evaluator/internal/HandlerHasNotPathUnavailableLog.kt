/*
 * Returns the fixed evaluateHasNotExecutedCampaign message stating that the campaign path is
 * unavailable and the campaign is being added to the pending list.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerHasNotPathUnavailableLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list"
    }

}
