/*
 * Builds the markMatchingPrimaryNodesForEvent log text naming the TriggerEvent being matched; the
 * event's toString runs only when invoke is called.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.TriggerEvent

internal class PathManagerMarkPrimaryEventLog(
    private val pathManager: CampaignPathManager,
    private val event: TriggerEvent
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingPrimaryNodesForEvent() : event = ${event}"
    }

}
