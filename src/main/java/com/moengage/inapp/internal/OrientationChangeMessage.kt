/*
 * Builds a log line, prefixed with the orchestrator's tag read at invoke time, reporting that the
 * activity's orientation changed.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

class OrientationChangeMessage(
    private val module: InAppOrchestrator
) : Function0<Any> {
    override fun invoke(): Any {
        return "${module.tag} handleInAppsOnOrientationChange() : Orientation of Activity is changed"
    }
}
