/*
 * Returns the buildInApp log prefix from the view handler's tag on each invocation.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class ViewHandlerBuildMessage(private val viewHandler: ViewHandler) : Function0<String> {
    override fun invoke(): String {
        return "${viewHandler.tag} buildInApp() : "
    }
}
