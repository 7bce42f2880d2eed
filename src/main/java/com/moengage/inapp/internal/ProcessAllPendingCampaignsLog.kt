/*
 * Returns a log line, tagged by the triggered handler, saying all pending campaigns will be
 * processed.
 */
package com.moengage.inapp.internal

class ProcessAllPendingCampaignsLog(val handler: TriggeredInAppHandler) : Function0<String> {

    override fun invoke(): String {
        return "${handler.tag} processPendingCampaignsIfAny() : will process all pending campaign"
    }
}
