/*
 * Builds a log line, visible only inside the module, that embeds the whole campaign meta through
 * its string form rather than just its id.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta
import kotlin.jvm.functions.Function0

internal class SuitableInAppMessage(
    private val viewBuilder: ViewBuilder,
    private val campaignMeta: CampaignMeta
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ViewBuilder showGeneralInApp() : Suitable InApp $campaignMeta"
    }
}
