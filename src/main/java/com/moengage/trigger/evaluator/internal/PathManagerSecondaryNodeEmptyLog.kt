/*
 * Returns the fixed markMatchingSecondaryNodesForEvent message reporting that the returned node
 * set is empty.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerSecondaryNodeEmptyLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : returning node is empty"
    }

}
