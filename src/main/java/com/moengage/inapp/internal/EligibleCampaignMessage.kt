/*
 * Reads the shared reference's element when invoked, so the log line shows its value at that
 * moment and prints null if it is unset.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta
import kotlin.jvm.internal.Ref

class EligibleCampaignMessage(private val evaluator: CampaignEvaluator, private val campaignRef: Ref.ObjectRef<CampaignMeta?>): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_Evaluator getEligibleCampaignFromList() : Eligible campaign: ${campaignRef.element}"
    }
}
