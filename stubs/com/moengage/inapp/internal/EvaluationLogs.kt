// Stand-in for MoEngage in-app's evaluation-stage logging that the view builder calls: status codes logged as dismiss reasons, and its log lambdas.
package com.moengage.inapp.internal

import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.enums.DismissReason
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.CampaignMeta

/** The dismiss reason an evaluation status is logged as; null for a status with no stat. */
internal fun EvaluationStatusCode.toDismissReason(): DismissReason? = when (this) {
    EvaluationStatusCode.EXPIRY -> DismissReason.CAMPAIGN_EXPIRED
    EvaluationStatusCode.GLOBAL_DELAY -> DismissReason.GLOBAL_DELAY
    EvaluationStatusCode.MAX_COUNT -> DismissReason.MAX_COUNT
    EvaluationStatusCode.MIN_DELAY -> DismissReason.MIN_DELAY
    EvaluationStatusCode.INVALID_SCREEN -> DismissReason.INVALID_SCREEN
    EvaluationStatusCode.INVALID_CONTEXT -> DismissReason.INVALID_CONTEXT
    EvaluationStatusCode.ORIENTATION_NOT_SUPPORTED -> DismissReason.ORIENTATION_NOT_SUPPORTED
    EvaluationStatusCode.SUCCESS, EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED -> null
}

/** Logs one campaign's failed evaluation under the stat of its status. */
internal fun DeliveryLogger.logEvaluationStageFailures(campaign: CampaignMeta, status: EvaluationStatusCode) {
    val reason = status.toDismissReason() ?: return
    logEvaluationStageFailures(arrayListOf(campaign), reason)
}

/** Without a current screen every campaign fails the screen check. */
internal fun logScreenNameMissing(campaigns: List<CampaignMeta>, sdkInstance: z) {
    InAppInstanceProvider.getDeliveryLogger(sdkInstance)
        .logEvaluationStageFailures(ArrayList(campaigns), DismissReason.INVALID_SCREEN)
}

class SuitableInAppPurposeServedLogger(
    private val evaluator: CampaignEvaluator,
    private val campaign: CampaignMeta,
    private val status: EvaluationStatusCode
) : () -> String {
    override fun invoke() = "${evaluator.tag} getEligibleCampaignFromList() : ${campaign.campaignData.campaignId} status: $status"
}

class SuitableInAppsPurposeServedLogger(
    private val evaluator: CampaignEvaluator,
    private val campaign: CampaignMeta,
    private val status: EvaluationStatusCode
) : () -> String {
    override fun invoke() = "${evaluator.tag} getAllEligibleCampaignsFromList() : ${campaign.campaignData.campaignId} status: $status"
}
