/*
 * Returns a fixed evaluateHasNotExecutedCampaign message that carries only the method name and no
 * detail.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerHasNotEvaluationEmptyLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler evaluateHasNotExecutedCampaign() : "
    }

}
