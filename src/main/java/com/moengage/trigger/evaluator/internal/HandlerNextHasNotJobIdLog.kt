/*
 * Builds, when invoked, the getAndUpdateNextHasNotJobId log text showing the next job id passed in
 * at construction.
 */
package com.moengage.trigger.evaluator.internal

internal class HandlerNextHasNotJobIdLog(private val handler: CampaignHandler, private val jobId: Int) :
    Function0<String> {

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_CampaignHandler getAndUpdateNextHasNotJobId() : nextJobId = ${jobId}"
    }
    
}
