/*
 * Builds the removeNonActiveCampaign log text printing the campaign id list as it stands when
 * invoked.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerRemoveNonActiveListLog(
    private val handler: CampaignHandler,
    private val campaignIds: MutableList<String>
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler removeNonActiveCampaign() : $campaignIds"
    }

}
