/*
 * Returns the fixed message for processEventForSecondaryCondition reporting a successful campaign
 * evaluation.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerSecondaryEvaluationSuccessLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForSecondaryCondition() : campaign evaluation success"
    }

}
