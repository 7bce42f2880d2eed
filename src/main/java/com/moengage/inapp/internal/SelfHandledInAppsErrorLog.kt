/*
 * Returns a log line, tagged by the controller, reporting an error while getting self-handled
 * in-apps.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppsErrorLog(
    val controller: InAppController
) : Function0<String> {

    override fun invoke(): String {
        return "${controller.tag} getSelfHandledInApps(): Error Occurred"
    }
}
