/*
 * Produces, when invoked, the log message rejecting an in-app whose view exceeds the device
 * dimensions.
 */
package com.moengage.inapp.internal

internal class CanShowInAppLogger(
    val viewHandler: ViewHandler
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_ViewHandler canShowInApp() : Cannot show in-app, view dimensions exceed device dimensions."
}
