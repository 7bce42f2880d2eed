/*
 * Supplies the fixed log prefix for processPendingCampaignsIfAny; it carries no campaign detail of
 * its own.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message for processing pending campaigns.
 */
class PendingCampaignsMessage(private val handler: TriggeredInAppHandler) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_TriggeredInAppHandler processPendingCampaignsIfAny() : "
    }
}
