/*
 * Returns a log line, tagged by the evaluator, listing the eligible campaigns; the list is
 * rendered through its string form when invoke runs, so a long list gives a long line.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta

class EligibleCampaignsLog(
    val evaluator: CampaignEvaluator,
    val eligibleCampaigns: List<CampaignMeta>
) : Function0<String> {

    override fun invoke(): String {
        return "${evaluator.tag} getAllEligibleCampaignsFromList() : Eligible campaign: " +
            "$eligibleCampaigns"
    }
}
