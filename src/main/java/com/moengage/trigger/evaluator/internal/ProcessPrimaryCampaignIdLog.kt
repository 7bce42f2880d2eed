/*
 * Produces, when invoked, the owner's tag plus a processEventForPrimaryCondition() message with
 * the given campaignId.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class ProcessPrimaryCampaignIdLog(val owner: CampaignHandler, val campaignId: String) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} processEventForPrimaryCondition() : campaignId = $campaignId"
    }
}
