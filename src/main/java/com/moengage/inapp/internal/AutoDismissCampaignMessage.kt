package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.configmeta.CampaignConfigMeta
import kotlin.jvm.functions.Function0

/**
 * Message logged on auto dismiss with the `campaignId` of the campaign.
 *
 * @param viewHandler The Controller that handles the view-related operations for the in-app messages.
 * @param configMeta Metadata of the campaign.
 */
class AutoDismissCampaignMessage(
    private val viewHandler: ViewHandler,
    private val configMeta: CampaignConfigMeta
) : Function0<Any> {
    /**
     * Only configMeta.campaignId is logged; the rest of the campaign metadata is never printed
     * here.
     */
    override fun invoke(): Any {
        return "InApp_8.6.0_ViewHandler onAutoDismiss() : campaignId: ${configMeta.campaignId}"
    }
}
