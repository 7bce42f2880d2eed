/*
 * Produces, when invoked, the log message that the given campaign ids missed the cache and will be
 * read from storage.
 */
package com.moengage.inapp.internal

internal class StorageFetchLogger(
    val handler: TriggeredInAppHandler,
    val campaignIds: String
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_TriggeredInAppHandler getTriggerCampaignsForCampaignIDs() : $campaignIds not available in cache, trying to fetch from storage"
}
