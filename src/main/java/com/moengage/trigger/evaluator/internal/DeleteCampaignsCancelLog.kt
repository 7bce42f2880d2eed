/*
 * Produces, when invoked, the owner's tag plus a deleteAllCampaignPaths() message about deleting
 * campaigns and cancelling the scheduled job.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class DeleteCampaignsCancelLog(val owner: CampaignHandler) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job"
    }
}
