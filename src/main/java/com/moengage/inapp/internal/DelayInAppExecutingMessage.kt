/*
 * Builds a log line, with no module tag prefix, naming the delayed campaign id that showDelayInApp
 * is executing.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign
import kotlin.jvm.functions.Function0

class DelayInAppExecutingMessage(private val campaign: DelayCampaign): Function0<Any> {
    override fun invoke(): Any {
        return "showDelayInApp(): Executing for campaignId: ${campaign.campaignId}"
    }
}
