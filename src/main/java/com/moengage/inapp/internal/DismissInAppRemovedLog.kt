/*
 * Returns a log line, tagged by the view handler, naming the campaign id from campaignConfigMeta
 * as removed from the view hierarchy; both values are read when invoke runs.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.configmeta.CampaignConfigMeta

internal class DismissInAppRemovedLog(
    val viewHandler: ViewHandler,
    val campaignConfigMeta: CampaignConfigMeta
) :
    Function0<String> {

    override fun invoke(): String {
        return "${viewHandler.tag} dismissInApp() : ${campaignConfigMeta.campaignId} removed from hierarchy"
    }
}
