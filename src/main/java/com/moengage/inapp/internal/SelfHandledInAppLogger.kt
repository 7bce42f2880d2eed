/*
 * Produces, when invoked, a bare log prefix for getting self-handled in-apps, with no detail.
 */
package com.moengage.inapp.internal

internal class SelfHandledInAppLogger(
    val controller: InAppController
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_InAppController getSelfHandledInApp() : "
}
