/*
 * Produces, each time it is invoked, a log line saying app open will try to process SDK
 * initialisation, prefixed by the handler's tag.
 */
package com.moengage.inapp.internal

internal class AppOpenSdkInitLog(
    val triggeredHandler: TriggeredInAppHandler,
) : Function0<String> {

    override fun invoke(): String {
        return "${triggeredHandler.tag} onAppOpen() : will try to process sdk initialisation"
    }
}
