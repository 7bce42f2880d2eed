/*
 * Builds, when invoked, the scheduleHasNotJob log text giving the job id, campaign id and duration
 * supplied at construction, with the numbers printed as plain values.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerScheduleHasNotJobLog(
    private val handler: CampaignHandler,
    private val jobId: Int,
    private val campaignId: String,
    private val duration: Long
) : Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler scheduleHasNotJob() : jobId = ${jobId}, campaignId = $campaignId, duration = ${duration}"
    }

}
