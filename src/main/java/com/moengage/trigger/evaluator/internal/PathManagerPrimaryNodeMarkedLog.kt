/*
 * Builds the markMatchingPrimaryNodesForEvent log text showing the isNodeMarked flag.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.internal.Ref

internal class PathManagerPrimaryNodeMarkedLog(
    private val pathManager: CampaignPathManager,
    private val nodeMarkedFlag: Ref.BooleanRef
) : Function0<String> {

    /**
     * The flag's element is read at invoke time, so a flag set to true after construction but
     * before logging appears as true.
     */
    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : isNodeMarked = ${nodeMarkedFlag.element}"
    }

}
