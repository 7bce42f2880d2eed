/*
 * Produces, when invoked, the log message saying a blank attribute name can't be tracked.
 */
package com.moengage.inapp.internal

internal class BlankAttributeNameLogger(
    val actionHandler: ActionHandler,
    val attributeName: String
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ActionHandler trackUserAttribute() : Attribute name is blank, cannot track, $attributeName"
}
