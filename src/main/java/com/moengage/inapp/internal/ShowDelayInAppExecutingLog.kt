/*
 * Returns a log line naming, by campaignId, the delayed campaign whose show is now executing; no
 * owner tag is added.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign

class ShowDelayInAppExecutingLog(val delayCampaign: DelayCampaign) : Function0<String> {

    override fun invoke(): String {
        return "showDelayInApp(): Executing for campaignId:${delayCampaign.campaignId}"
    }
}
