/*
 * Returns the fixed onEventPerformed message saying the path is not ready for evaluation and the
 * event joins the pending list.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerPendingEventLog(private val handler: CampaignHandler) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler onEventPerformed() : path not ready for evaluation, adding event to pending list"
    }

}
