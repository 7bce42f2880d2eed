/*
 * Returns the fixed processEventForSecondaryCondition message announcing that the path will be
 * saved.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerSavePathLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler processEventForSecondaryCondition() : will save the path"
    }

}
