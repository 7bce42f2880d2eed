/*
 * Returns a log line made of the view handler's tag and the dismissInApp method name only.
 */
package com.moengage.inapp.internal

internal class DismissViewHandlerLog(val viewHandler: ViewHandler) : Function0<String> {

    override fun invoke(): String {
        return "${viewHandler.tag} dismissInApp() : "
    }
}
