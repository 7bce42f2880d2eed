/*
 * Builds, when invoked, the processEventForSecondaryCondition log text naming the campaign id it
 * was constructed with.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerSecondaryCampaignIdLog(
    private val handler: CampaignHandler,
    private val campaignId: String
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForSecondaryCondition() : campaignId = ${campaignId}"
    }

}
