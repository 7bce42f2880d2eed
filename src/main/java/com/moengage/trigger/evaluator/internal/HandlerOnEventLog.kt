/*
 * Builds, when invoked, the onEventPerformed log text showing the received event through its
 * toString.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.m

internal class HandlerOnEventLog(
    private val handler: CampaignHandler, private val event: m
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler onEventPerformed() : event = $event"
    }

}
