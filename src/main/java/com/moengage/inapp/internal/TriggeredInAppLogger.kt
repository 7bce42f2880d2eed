/*
 * Produces, when invoked, the log message listing the campaign map for a triggered in-app,
 * printing both the meta keys and the data values through the map's string form.
 */
package com.moengage.inapp.internal

import com.moengage.core.internal.model.CampaignData
import com.moengage.inapp.internal.model.meta.CampaignMeta

internal class TriggeredInAppLogger(val viewBuilder: ViewBuilder,
                                   val campaignIds: Map<CampaignMeta, CampaignData>
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewBuilder showTriggeredInApp() : campaign ids: $campaignIds"
}
