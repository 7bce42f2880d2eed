/*
 * Builds the log line for a campaign rejected during eligibility evaluation. It combines the
 * campaign id from the meta with the enum name of the dismiss reason.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.meta.CampaignMeta
import kotlin.jvm.functions.Function0

class CannotShowCampaignMessage(
    private val evaluator: CampaignEvaluator,
    private val campaignMeta: CampaignMeta,
    private val reason: DismissReason
): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_Evaluator getEligibleCampaignFromList() : Cannot show campaign: ${campaignMeta.campaign.campaignId} reason: ${reason.name}"
    }
}
