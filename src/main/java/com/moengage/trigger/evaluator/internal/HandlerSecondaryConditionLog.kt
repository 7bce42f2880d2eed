/*
 * Returns a fixed processEventForSecondaryCondition message made of the method name alone.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerSecondaryConditionLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForSecondaryCondition() : "
    }

}
