/*
 * Builds, when invoked, a log line noting that a pending self-handled listener was added, prefixed
 * with the controller's tag.
 */
package com.moengage.inapp.internal

internal class AddPendingSelfHandledListenerLog(
    val controller: InAppController
) : Function0<String> {

    override fun invoke(): String {
        return "${controller.tag} getSelfHandledInApps() : Added pendingSelfHandledListener"
    }
}
