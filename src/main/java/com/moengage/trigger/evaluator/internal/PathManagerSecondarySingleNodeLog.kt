/*
 * Returns the fixed buildSecondaryTriggeredCondition message saying that single-node filters are
 * being returned.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerSecondarySingleNodeLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager buildSecondaryTriggeredCondition() : returning single node filters"
    }

}
