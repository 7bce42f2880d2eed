/*
 * Returns the fixed markMatchingSecondaryNodesForEvent message announcing the call for next nodes;
 * its text is the same as PathManagerNextNodesLog's.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerSecondaryNextNodesLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : calling for next nodes"
    }

}
