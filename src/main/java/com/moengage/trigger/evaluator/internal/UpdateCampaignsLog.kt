/*
 * Produces, when invoked, the owner's tag plus an updateCampaignsForEvaluation() message that all
 * campaigns were added to the list.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class UpdateCampaignsLog(val owner: CampaignHandler) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} updateCampaignsForEvaluation() : all campaign added to list"
    }
}
