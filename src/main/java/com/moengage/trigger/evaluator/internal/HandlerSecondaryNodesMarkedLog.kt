/*
 * Returns the fixed processEventForSecondaryCondition message stating that the secondary nodes
 * were marked.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerSecondaryNodesMarkedLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForSecondaryCondition() : secondary nodes marked"
    }

}
