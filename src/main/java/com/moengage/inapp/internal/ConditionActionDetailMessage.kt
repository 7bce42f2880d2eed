package com.moengage.inapp.internal

import com.moengage.inapp.model.actions.ConditionAction
import kotlin.jvm.functions.Function0

/**
 * Message logging the condition action being performed.
 *
 * @param conditionAction The condition action being performed.
 */
class ConditionActionDetailMessage(
    private val actionHandler: ActionHandler,
    private val conditionAction: ConditionAction
) : Function0<Any> {
    override fun invoke(): Any {
        // The condition action is printed through its toString at invoke time, not just its
        // identifier.
        return "InApp_8.6.0_ActionHandler conditionAction() : Condition Action: $conditionAction"
    }
}
