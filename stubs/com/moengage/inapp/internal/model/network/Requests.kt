// Stand-in for MoEngage in-app's payload request models: what a campaign payload request carries, and the server's error for it.
package com.moengage.inapp.internal.model.network

import com.moengage.inapp.internal.model.CampaignAttributes
import com.moengage.inapp.internal.model.meta.CampaignMeta
import org.json.JSONObject

/** Request for one campaign's payload. */
class CampaignRequest(
    val baseRequest: JSONObject,
    val campaignId: String,
    val screenName: String,
    val excludedCampaignIds: Set<String>,
    val attributes: CampaignAttributes,
    val campaignContext: JSONObject?,
    val deviceType: String
)

/** Request for the payloads of several campaigns. */
class BatchCampaignRequest(
    val baseRequest: JSONObject,
    val campaigns: List<CampaignMeta>,
    val screenName: String,
    val excludedCampaignIds: Set<String>,
    val deviceType: String
)

/** A failed payload request: the response code and body. */
class CampaignError(val code: Int, val message: String) {
    override fun toString(): String = "CampaignError(code=$code, message=$message)"
}
