/*
 * Produces, when invoked, the owner's tag plus a deleteAllCampaignPaths() message that campaigns
 * were deleted.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class CampaignsDeletedLog(val owner: CampaignHandler) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} deleteAllCampaignPaths() : campaigns deleted"
    }
}
