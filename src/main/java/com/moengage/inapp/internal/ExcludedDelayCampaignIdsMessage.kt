/*
 * Builds a log line listing the campaign ids keyed in the delay campaign cache of the evaluator's
 * SDK instance, fetched at invoke time.
 */
package com.moengage.inapp.internal


class ExcludedDelayCampaignIdsMessage(
    private val evaluator: CampaignEvaluator
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_Evaluator getEligibleCampaignFromList(): " +
                "Exclude already scheduled delay in-app campaigns with campaignIds=" +
                "${DelayCampaignCache.getInstance(evaluator.sdkInstance).cache.keys}"
    }
}
