/*
 * Yields a fixed log line, visible only inside the module, noting an attempt to show a general
 * in-app.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class ShowGeneralInAppAttemptMessage(private val viewBuilder: ViewBuilder): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_ViewBuilder showGeneralInApp() : Will try to show general inapp"
    }
}
