/*
 * Produces, when invoked, the log message naming the suitable campaign found while getting a
 * self-handled in-app.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta

internal class SuitableInAppLogger(
    val viewBuilder: ViewBuilder,
    val campaign: CampaignMeta
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewBuilder getSelfHandledInApp() : Suitable InApp: $campaign"
}
