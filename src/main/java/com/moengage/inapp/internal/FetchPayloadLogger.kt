/*
 * Produces, when invoked, the log message naming the suitable campaign whose payload is about to
 * be fetched.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta

internal class FetchPayloadLogger(
    val viewBuilder: ViewBuilder,
    val campaign: CampaignMeta
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewBuilder showTriggeredInApp() : suitable campaign: $campaign, will fetch payload"
}
