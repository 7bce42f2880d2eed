/*
 * Produces, when invoked, the log message that meta sync failed while getting a self-handled
 * in-app.
 */
package com.moengage.inapp.internal

internal class MetaSyncFailedLogger(
    val controller: InAppController
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_InAppController getSelfHandledInApp() : Meta sync has failed"
}
