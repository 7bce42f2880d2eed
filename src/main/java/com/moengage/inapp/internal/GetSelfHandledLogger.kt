/*
 * Produces, when invoked, the log message announcing an attempt to get a self-handled in-app.
 */
package com.moengage.inapp.internal

internal class GetSelfHandledLogger(
    val viewBuilder: ViewBuilder
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewBuilder getSelfHandledInApp() : Will try to get self handled inapp"
}
