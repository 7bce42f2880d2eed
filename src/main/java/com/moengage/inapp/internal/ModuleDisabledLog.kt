/*
 * Returns a log line saying the module is disabled and the given delayed campaign, named by its
 * campaignId, cannot be shown; no owner tag is added.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.DelayCampaign

class ModuleDisabledLog(val delayCampaign: DelayCampaign) : Function0<String> {

    override fun invoke(): String {
        return "showDelayInApp(): Module disabled. Cannot show campaign: " +
            "${delayCampaign.campaignId}."
    }
}
