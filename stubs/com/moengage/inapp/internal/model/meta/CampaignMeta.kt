// Stand-in for MoEngage in-app's campaign meta (CampaignMeta and its data, R8 name meta.f), with its display rule (screen) and trigger.
package com.moengage.inapp.internal.model.meta

import com.moengage.inapp.model.InAppCampaign
import com.moengage.inapp.model.enums.InAppPosition
import org.json.JSONObject

typealias CampaignMetaData = f

/**
 * Id, campaign, position (nudges have one) and context of a campaign; the screen (activity class
 * name) it is shown on, null for any; the trigger condition of an event-triggered campaign.
 */
class f(
    @JvmField val campaignId: String,
    @JvmField val campaign: InAppCampaign?,
    @JvmField val position: InAppPosition? = null,
    @JvmField val campaignContext: JSONObject? = null,
    @JvmField val priority: Long = 0,
    @JvmField val screenName: String? = null,
    @JvmField val trigger: JSONObject? = null
) {
    override fun toString(): String = "CampaignMetaData(campaignId=$campaignId, position=$position, priority=$priority)"
}

class CampaignMeta(val campaignMetaData: f) {
    val campaign: f get() = campaignMetaData
    val data: f get() = campaignMetaData
    val campaignData: f get() = campaignMetaData
    override fun toString(): String = "CampaignMeta($campaignMetaData)"
}
