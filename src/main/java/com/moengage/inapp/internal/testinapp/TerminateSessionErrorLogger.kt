/*
 * Returns, only when invoked, a fixed log prefix naming syncAndTerminateSession(), for use as a
 * deferred logger message.
 */
package com.moengage.inapp.internal.testinapp

internal class TerminateSessionErrorLogger(val helper: TestInAppHelper) : Function0<String> {

    override operator fun invoke() : String = "InApp_8.6.0_TestInAppHelper syncAndTerminateSession(): "
}
