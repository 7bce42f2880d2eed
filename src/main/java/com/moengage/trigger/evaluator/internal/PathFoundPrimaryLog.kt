/*
 * Produces, when invoked, the CampaignPathManager's tag plus a message that a path was found using
 * primary events only.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class PathFoundPrimaryLog(val owner: CampaignPathManager) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} doesPathExistForCampaign() : path found with primary events only"
    }
}
