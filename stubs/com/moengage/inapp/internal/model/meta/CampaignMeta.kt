// Stand-in for MoEngage in-app's campaign meta (CampaignMeta and its data, R8 name meta.f).
package com.moengage.inapp.internal.model.meta

import com.moengage.inapp.model.InAppCampaign
import com.moengage.inapp.model.enums.InAppPosition
import org.json.JSONObject

typealias CampaignMetaData = f

/** Id, campaign, position and context of a campaign. */
class f(
    @JvmField val campaignId: String,
    @JvmField val campaign: InAppCampaign?,
    @JvmField val position: InAppPosition? = null,
    @JvmField val campaignContext: JSONObject? = null,
    @JvmField val priority: Long = 0
) {
    override fun toString(): String = "CampaignMetaData(campaignId=$campaignId, position=$position, priority=$priority)"
}

class CampaignMeta(val campaignMetaData: f) {
    val campaign: f get() = campaignMetaData
    val data: f get() = campaignMetaData
    val campaignData: f get() = campaignMetaData
    override fun toString(): String = "CampaignMeta($campaignMetaData)"
}
