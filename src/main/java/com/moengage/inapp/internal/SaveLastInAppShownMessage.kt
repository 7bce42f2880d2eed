/*
 * Builds a log line with the orchestrator's tag, the campaign id and the enum name of the campaign
 * type, used when saving the last shown in-app.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class SaveLastInAppShownMessage(
    private val module: InAppOrchestrator,
    private val campaign: DelayCampaign
) : Function0<Any> {
    override fun invoke(): Any {
        return "${module.tag} saveLastInAppShownData() : Saving last in-app shown data: ${campaign.campaignId} ${campaign.campaignType.name}"
    }
}
