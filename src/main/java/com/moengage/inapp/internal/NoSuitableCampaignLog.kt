/*
 * Returns a log line, tagged by the view builder, reporting that no suitable campaign was found
 * for a triggered in-app.
 */
package com.moengage.inapp.internal

internal class NoSuitableCampaignLog(
    val viewBuilder: ViewBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${viewBuilder.tag} showTriggeredInApp() : No suitable campaign found."
    }
}
