/*
 * Builds the log line naming the campaign found suitable during eligibility evaluation, using the
 * id taken from the nested campaign.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta

class SuitableCampaignFoundMessage(
    private val evaluator: CampaignEvaluator,
    private val campaignMeta: CampaignMeta
): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_Evaluator getEligibleCampaignFromList() : Suitable campaign found: ${campaignMeta.campaign.campaignId}"
    }
}
