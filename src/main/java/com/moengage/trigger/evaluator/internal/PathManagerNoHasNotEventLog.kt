/*
 * Returns the fixed doesContainHasNotEvent message reporting that no hasNot event was found.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerNoHasNotEventLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager doesContainHasNotEvent() : no hasNot event found"
    }

}
