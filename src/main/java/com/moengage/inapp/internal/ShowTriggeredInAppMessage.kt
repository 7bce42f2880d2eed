package com.moengage.inapp.internal

import com.moengage.core.internal.model.CampaignData
import kotlin.jvm.functions.Function0

/**
 * Message logged with the payload when trying to show a triggered in-app.
 *
 * @param payload The payload of the triggered in-app message.
 */
class ShowTriggeredInAppMessage(
    private val handler: TriggeredInAppHandler,
    private val payload: CampaignData
) : Function0<Any> {
    /**
     * The payload is printed through its toString at invoke time, so the log shows whatever
     * CampaignData renders.
     */
    override fun invoke(): Any {
        return "InApp_8.6.0_TriggeredInAppHandler showTriggeredInAppIfPossible() : $payload"
    }
}
