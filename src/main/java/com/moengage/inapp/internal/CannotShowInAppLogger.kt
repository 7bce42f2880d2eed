/*
 * Gives, when invoked, the log message that a triggered in-app can't be shown.
 */
package com.moengage.inapp.internal

internal class CannotShowInAppLogger(val viewBuilder: ViewBuilder) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewBuilder showTriggeredInApp() : Can't show InApp"
}
