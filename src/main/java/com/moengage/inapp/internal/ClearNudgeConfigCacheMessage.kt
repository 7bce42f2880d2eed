package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.configmeta.CampaignConfigMeta
import kotlin.jvm.functions.Function0

/**
 * Message logged when removing a campaign from the nudge config cache.
 *
 * @param configMeta The metadata of the campaign's configuration.
 */
class ClearNudgeConfigCacheMessage(
    private val module: InAppOrchestrator,
    private val configMeta: CampaignConfigMeta
) : Function0<Any> {
    /**
     * The prefix comes from module.tag and the id from configMeta, both read at invoke time.
     */
    override fun invoke(): Any {
        return "${module.tag} clearNudgeInAppConfigCache(): Removing InApp, ${configMeta.campaignId}"
    }
}
