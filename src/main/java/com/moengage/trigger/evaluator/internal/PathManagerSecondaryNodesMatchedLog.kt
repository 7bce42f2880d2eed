/*
 * Returns the fixed markMatchingSecondaryNodesForEvent message reporting that nodes matched the
 * event.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerSecondaryNodesMatchedLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : nodes matched"
    }

}
