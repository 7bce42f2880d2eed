/*
 * Builds, only when invoked, the log text for ModuleCacheManager removing a campaign from its
 * cache, naming the given module and campaign id.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.Module

internal class CacheManagerRemoveCampaignLog(
    private val cacheManager: ModuleCacheManager, private val module: Module,
    private val campaignId: String
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_ModuleCacheManager removeCampaignFromCache() : module = $module, campaignId = $campaignId"
    }
}
