/*
 * Builds the buildSecondaryTriggeredCondition log text with the filters JSONArray embedded; it is
 * serialized as compact JSON only when invoked.
 */
package com.moengage.trigger.evaluator.internal

import org.json.JSONArray

internal class PathManagerBuildSecondaryFiltersLog(
    private val pathManager: CampaignPathManager,
    private val filters: JSONArray
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager buildSecondaryTriggeredCondition() : filters = ${filters}"
    }

}
