/*
 * Returns a fixed getAndUpdateNextHasNotJobId message holding only the method name and no values.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerNextHasNotJobIdEmptyLog(private val handler: CampaignHandler) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler getAndUpdateNextHasNotJobId() : "
    }

}
