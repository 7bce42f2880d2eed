/*
 * Builds the log line reporting that a condition action was not valid, ending with the id of the
 * delayed campaign.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class InvalidConditionActionMessage(
    private val handler: ActionHandler,
    private val campaign: DelayCampaign
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ActionHandler conditionAction() : Not a valid condition action, ${campaign.campaignId}"
    }
}
