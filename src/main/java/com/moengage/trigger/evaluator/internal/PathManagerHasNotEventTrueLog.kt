/*
 * Returns the fixed doesContainHasNotEvent message stating that a hasNot event type was found and
 * true is returned.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerHasNotEventTrueLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager doesContainHasNotEvent() : event type hasNot, returning true"
    }

}
