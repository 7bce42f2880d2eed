/*
 * Supplies the setTextAction log message prefix, built from the action handler's tag.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class ActionHandlerSetTextMessage(private val actionHandler: ActionHandler) :
    Function0<String> {
    override fun invoke(): String {
        return "${actionHandler.tag} setTextAction() : "
    }
}
