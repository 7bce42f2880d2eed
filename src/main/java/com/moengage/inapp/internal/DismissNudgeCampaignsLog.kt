/*
 * Returns a log line, tagged by the orchestrator, about dismissing nudge campaigns and clearing
 * cache, followed by the value of the shouldDismissInApp field.
 */
package com.moengage.inapp.internal

internal class DismissNudgeCampaignsLog(
    val owner: InAppOrchestrator
) : Function0<String> {

    val shouldDismissInApp: Boolean = false

    override fun invoke(): String {
        return "${owner.tag} dismissNudgeCampaigns() : Dismissing Nudge InApp campaigns & Clearing Cache, " +
            "shouldDismissInApp: $shouldDismissInApp "
    }
}
