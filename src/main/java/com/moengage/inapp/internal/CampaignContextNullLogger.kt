/*
 * Produces, when invoked, the log message that a campaign context was null.
 */
package com.moengage.inapp.internal

internal class CampaignContextNullLogger(
    val deliveryLogger: DeliveryLogger
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_DeliveryLogger logEvaluationStageFailures() : campaignContext can't be null"
}
