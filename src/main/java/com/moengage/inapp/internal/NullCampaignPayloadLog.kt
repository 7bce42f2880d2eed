/*
 * Returns a log line, tagged by the view builder, reporting a null campaign payload while showing
 * a triggered in-app.
 */
package com.moengage.inapp.internal

internal class NullCampaignPayloadLog(
    val viewBuilder: ViewBuilder,
) : Function0<String> {

    override fun invoke(): String {
        return "${viewBuilder.tag} showTriggeredInApp() : Campaign payload is null"
    }
}
