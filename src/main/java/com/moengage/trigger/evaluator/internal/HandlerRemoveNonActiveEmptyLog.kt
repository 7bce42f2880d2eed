/*
 * Returns a fixed removeNonActiveCampaign message holding only the method name, without any
 * campaign data.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerRemoveNonActiveEmptyLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler removeNonActiveCampaign() : "
    }

}
