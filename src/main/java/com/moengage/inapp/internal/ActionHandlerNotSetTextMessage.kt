/*
 * Builds a debug log message naming the action handler's tag, the not-a-SetTextAction condition
 * and the delayed campaign's id.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

internal class ActionHandlerNotSetTextMessage(
    private val actionHandler: ActionHandler,
    private val campaign: DelayCampaign
) :
    Function0<String> {
    override fun invoke(): String {
        return "${actionHandler.tag} setTextAction() : Not a SetTextAction, ${campaign.campaignId}"
    }
}
