// Stand-in for MoEngage in-app's public models: InAppCampaign, InAppPosition, ConditionAction.
package com.moengage.inapp.model

import org.json.JSONObject

/** A campaign as the app sees it. */
class InAppCampaign(val campaignId: String, val campaignName: String = "", val campaignContext: JSONObject = JSONObject()) {
    override fun toString(): String = "InAppCampaign(campaignId=$campaignId, campaignName=$campaignName)"
}
