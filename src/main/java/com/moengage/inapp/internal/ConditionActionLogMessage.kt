package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message for handling a condition action.
 */
class ConditionActionLogMessage(private val handler: ActionHandler) : Function0<Any> {
    override fun invoke(): Any {
        // Fixed text: only the class and method prefix, no action detail appended.
        return "InApp_8.6.0_ActionHandler conditionAction() : "
    }
}
