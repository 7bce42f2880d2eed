/*
 * Yields the fixed log text used when campaigns cannot be evaluated because no activity name is
 * available.
 */
package com.moengage.inapp.internal


class NullActivityEligibilityMessage(
    private val evaluator: CampaignEvaluator
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_Evaluator getAllEligibleCampaignsFromList() : Activity name is null cannot process campaigns"
    }
}
