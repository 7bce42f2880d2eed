/*
 * Returns the fixed doesContainHasNotEvent message for the case where no nodes are available and
 * false is returned.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerNoNodesHasNotLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager doesContainHasNotEvent() : no nodes available, returning false"
    }

}
