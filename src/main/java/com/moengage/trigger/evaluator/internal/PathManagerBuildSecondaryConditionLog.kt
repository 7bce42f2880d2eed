/*
 * Returns a fixed buildSecondaryTriggeredCondition message consisting of the method name with
 * nothing after it.
 */
package com.moengage.trigger.evaluator.internal

internal class PathManagerBuildSecondaryConditionLog(private val pathManager: CampaignPathManager) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager buildSecondaryTriggeredCondition() : "
    }

}
