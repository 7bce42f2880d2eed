/*
 * Returns a log line made of the triggered handler's tag and the processPendingCampaignsIfAny
 * method name.
 */
package com.moengage.inapp.internal

class ProcessPendingCampaignsLog(val handler: TriggeredInAppHandler) : Function0<String> {

    override fun invoke(): String {
        return "${handler.tag} processPendingCampaignsIfAny() : "
    }
}
