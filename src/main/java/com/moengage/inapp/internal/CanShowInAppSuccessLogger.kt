/*
 * Produces, when invoked, the log message that an in-app passed the show check, reading the
 * campaign id from the payload at that moment.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.CampaignPayload

internal class CanShowInAppSuccessLogger(
    val viewHandler: ViewHandler,
    val campaignPayload: CampaignPayload
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewHandler canShowInApp(): success for campaign ${campaignPayload.campaignId}"
}
