/*
 * Builds the onEventPerformed log text naming the TriggerEvent being processed; the string is
 * assembled only when invoke runs.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.TriggerEvent

internal class HandlerProcessingEventLog(
    private val handler: CampaignHandler, private val event: TriggerEvent
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler onEventPerformed() : processing event $event"
    }

}
