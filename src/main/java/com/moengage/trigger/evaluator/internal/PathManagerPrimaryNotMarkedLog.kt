/*
 * Returns the fixed message, tagged markMatchingSecondaryNodesForEvent, saying a primary node was
 * not marked and that other primary nodes will be checked.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerPrimaryNotMarkedLog(private val pathManager: CampaignPathManager) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : primary node not marked, checking for other primary node if any"
    }

}
