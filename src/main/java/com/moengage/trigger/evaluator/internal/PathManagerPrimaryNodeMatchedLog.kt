/*
 * Returns the fixed markMatchingPrimaryNodesForEvent message reporting that a node matched the
 * event.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerPrimaryNodeMatchedLog(private val pathManager: CampaignPathManager) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : node matched"
    }

}
