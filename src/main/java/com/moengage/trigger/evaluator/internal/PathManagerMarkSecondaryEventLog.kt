/*
 * Builds the markMatchingSecondaryNodesForEvent log text naming the TriggerEvent, formatted
 * through its toString at invoke time rather than at construction.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.TriggerEvent

internal class PathManagerMarkSecondaryEventLog(
    private val pathManager: CampaignPathManager,
    private val event: TriggerEvent
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager markMatchingSecondaryNodesForEvent() : event = ${event}"
    }

}
