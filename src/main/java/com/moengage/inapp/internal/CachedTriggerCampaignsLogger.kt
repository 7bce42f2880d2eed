/*
 * Produces, when invoked, the log message that the given trigger campaign ids were fetched from
 * cache.
 */
package com.moengage.inapp.internal

internal class CachedTriggerCampaignsLogger(
    val handler: TriggeredInAppHandler,
    val campaignIds: String
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignIds fetched from cache"
}
