/*
 * Builds the canShowInApp log message saying another campaign is visible, so the given delayed
 * campaign cannot be shown.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

internal class ViewHandlerCanShowMessage(private val viewHandler: ViewHandler, private val campaign: DelayCampaign) :
    Function0<String> {
    override fun invoke(): String {
        return "${viewHandler.tag} canShowInApp(): Another campaign visible," +
                "cannot show campaign ${campaign.campaignId}"
    }
}
