/*
 * Supplies, as a Function0, the log line saying a delayed campaign cannot be shown because another
 * campaign is visible.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class AnotherCampaignVisibleMessage(
    private val viewHandler: ViewHandler,
    private val campaign: DelayCampaign
) :Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ViewHandler addInAppToViewHierarchy(): another campaign visible, cannot show campaign ${campaign.campaignId}"
    }
}
