/*
 * Returns a fixed doesContainHasNotEvent message carrying only the method name and no values.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerHasNotEventEmptyLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager doesContainHasNotEvent() : "
    }

}
