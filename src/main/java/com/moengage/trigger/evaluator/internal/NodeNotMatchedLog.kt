/*
 * Produces, when invoked, the CampaignPathManager's tag plus a doesPathExistForCampaign() message
 * that a node did not match.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class NodeNotMatchedLog(val owner: CampaignPathManager) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} doesPathExistForCampaign() : node not matched checking for other path"
    }
}
