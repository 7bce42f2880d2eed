/*
 * Returns the fixed message for processEventForPrimaryCondition reporting that campaign evaluation
 * failed.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerPrimaryConditionFailedLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation failed"
    }

}
