/*
 * Produces, when invoked, the owner's tag plus an addCacheForCampaignPath() message carrying the
 * campaign path's campaignId.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.CampaignPath
import kotlin.jvm.functions.Function0

internal class AddCampaignPathCacheLog(val owner: ModuleCacheManager, val campaignPath: CampaignPath) :
    Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} addCacheForCampaignPath() : ${campaignPath.campaignId}"
    }
}
