/*
 * Builds the buildPrimaryTriggeredCondition log text with the filters JSONArray embedded in its
 * compact JSON string form.
 */
package com.moengage.trigger.evaluator.internal

import org.json.JSONArray

internal class PathManagerBuildPrimaryFiltersLog(
    private val pathManager: CampaignPathManager,
    private val filters: JSONArray
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager buildPrimaryTriggeredCondition() : filters = ${filters}"
    }

}
