package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message logged when the app is opened.
 */
class AppOpenMessage(private val controller: InAppController): Function0<Any> {
    override fun invoke(): Any {
        // Fixed text: only the class and method prefix, no detail appended.
        return "InApp_8.6.0_InAppController onAppOpen() : "
    }
}
