/*
 * Builds a log line, with no module tag prefix, naming the delayed campaign id being removed from
 * the cache.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class RemoveCampaignFromCacheMessage(private val campaign: DelayCampaign): Function0<Any> {
    override fun invoke(): Any {
        return "showDelayInApp(): Remove campaignId:${campaign.campaignId} from cache"
    }
}
