/*
 * Returns, only when invoked, a fixed log message saying syncAndTerminateSession() is syncing and
 * terminating the test in-app session.
 */
package com.moengage.inapp.internal.testinapp

internal class TerminateSessionLogger(val helper: TestInAppHelper) : Function0<String> {

    override operator fun invoke() : String = "InApp_8.6.0_TestInAppHelper syncAndTerminateSession(): Sync And Terminate TestInApp Session"
}
