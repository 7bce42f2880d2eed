/*
 * Produces, when invoked, the owner's tag plus a removeCampaignFromCache() message carrying the
 * given campaignId.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class RemoveCampaignCacheLog(val owner: ModuleCacheManager, val campaignId: String) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} removeCampaignFromCache() : $campaignId"
    }
}
