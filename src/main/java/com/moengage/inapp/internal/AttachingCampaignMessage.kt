/*
 * Builds, on each invoke, the log line naming the id of the delayed campaign being attached to the
 * view hierarchy.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class AttachingCampaignMessage(
    private val viewHandler: ViewHandler,
    private val campaign: DelayCampaign
): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ViewHandler addInAppToViewHierarchy() : Attaching campaign: ${campaign.campaignId}"
    }
}
