/*
 * Builds the removeNonActiveCampaign log text listing the non-active campaign paths. The list is
 * read only at invoke time, so changes made to it before then show up in the message.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.CampaignPath

internal class HandlerNonActiveCampaignsLog(
    private val handler: CampaignHandler,
    private val nonActiveCampaigns: MutableList<CampaignPath>
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler removeNonActiveCampaign() : non-active campaigns $nonActiveCampaigns"
    }

}
