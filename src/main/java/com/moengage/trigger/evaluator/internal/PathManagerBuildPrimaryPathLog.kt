/*
 * Builds the buildPrimaryTriggeredPath log text with the trigger JSONObject embedded as compact
 * JSON text when invoked.
 */
package com.moengage.trigger.evaluator.internal

import org.json.JSONObject

internal class PathManagerBuildPrimaryPathLog(
    private val pathManager: CampaignPathManager,
    private val trigger: JSONObject
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignPathManager buildPrimaryTriggeredPath() : trigger = ${trigger}"
    }

}
