/*
 * Returns a log line, tagged by the evaluator, saying which campaign cannot be shown and why: it
 * reads the campaign id from campaignMeta.data and writes dismissReason by its enum constant name
 * rather than its string form.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.meta.CampaignMeta

class IneligibleCampaignLog(
    val evaluator: CampaignEvaluator,
    val campaignMeta: CampaignMeta,
    val dismissReason: DismissReason
) : Function0<String> {

    override fun invoke(): String {
        return "${evaluator.tag} getAllEligibleCampaignsFromList() : Cannot show" +
            " campaign: ${campaignMeta.data.campaignId} reason: ${dismissReason.name}"
    }
}
