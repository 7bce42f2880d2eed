// Stand-in for MoEngage in-app's CampaignConfigMeta (a shown campaign's id and its view settings).
package com.moengage.inapp.internal.model.configmeta

open class CampaignConfigMeta(val campaignId: String, val autoDismissTime: Long = 0)
