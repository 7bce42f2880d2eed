/*
 * Builds the log line for a condition action whose view id was not found, ending with the id of
 * the delayed campaign.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class ViewIdNotFoundMessage(
    private val actionHandler: ActionHandler,
    private val campaign: DelayCampaign
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ActionHandler conditionAction() : Did not find view with id, ${campaign.campaignId}"
    }
}
