/*
 * Returns a log line, tagged by the orchestrator, saying in-apps will be dismissed and re-rendered
 * if required on orientation change.
 */
package com.moengage.inapp.internal

class OrientationChangeLog(val owner: InAppOrchestrator) : Function0<String> {

    override fun invoke(): String {
        return "${owner.tag} handleInAppsOnOrientationChange() : Dismiss & Re-render" +
            " InApp if required"
    }
}
