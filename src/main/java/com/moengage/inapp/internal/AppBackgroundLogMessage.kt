package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message logged when the app is moved to background.
 */
class AppBackgroundLogMessage(private val controller: InAppController): Function0<Any> {
    /**
     * Fixed text: only the class and method prefix, no detail appended.
     */
    override fun invoke(): Any {
        return "InApp_8.6.0_InAppController onAppBackground() : "
    }
}
