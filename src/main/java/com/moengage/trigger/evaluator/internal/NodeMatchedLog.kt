/*
 * Produces, when invoked, the CampaignPathManager's tag plus a doesPathExistForCampaign() message
 * that a node matched.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class NodeMatchedLog(val owner: CampaignPathManager) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} doesPathExistForCampaign() : node matched, checking for next nodes"
    }
}
