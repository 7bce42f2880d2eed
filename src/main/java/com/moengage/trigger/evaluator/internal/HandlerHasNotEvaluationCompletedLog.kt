/*
 * Returns the fixed message saying evaluateHasNotExecutedCampaign finished its evaluation; nothing
 * is interpolated into it.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerHasNotEvaluationCompletedLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation completed"
    }

}
