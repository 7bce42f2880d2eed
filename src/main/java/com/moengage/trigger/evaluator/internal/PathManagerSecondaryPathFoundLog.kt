/*
 * Returns the fixed doesPathExistForCampaign message reporting that a path was found for secondary
 * events.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerSecondaryPathFoundLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager doesPathExistForCampaign() : path found for secondary events"
    }

}
