/*
 * Produces, when invoked, only the owner's tag and the deleteAllCampaignPaths() prefix, with no
 * further detail.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class DeleteAllPathsEmptyLog(val owner: CampaignHandler) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} deleteAllCampaignPaths() : "
    }
}
