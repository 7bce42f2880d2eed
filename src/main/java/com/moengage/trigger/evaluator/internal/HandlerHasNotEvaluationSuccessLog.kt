/*
 * Returns the fixed message for evaluateHasNotExecutedCampaign reporting evaluation success; no
 * values are interpolated into it.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerHasNotEvaluationSuccessLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation success"
    }

}
