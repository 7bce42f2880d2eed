/*
 * Produces, when invoked, the log message for tracking a user attribute action, naming that action
 * and the campaign id it belongs to.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.actions.AttributeAction

internal class ActionUserAttributeLogger(
    val actionHandler: ActionHandler,
    val attributeAction: AttributeAction,
    val campaignId: String
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ActionHandler trackUserAttribute() : $attributeAction, Campaign Id: $campaignId"
}
