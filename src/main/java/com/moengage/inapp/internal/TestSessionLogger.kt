/*
 * Produces, when invoked, the log message that the existing session ends and a new test in-app
 * session starts with the given meta; the text joins two string literals.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.testinapp.TestInAppMeta

internal class TestSessionLogger(
    val controller: InAppController,
    val testSession: TestInAppMeta
) : Function0<String> {
    override fun invoke() = "InApp_8.6.0_InAppController terminateAndStartNewSessionIfRequired()" +
            ": Terminating Existing Session and Starting New TestInApp Session : $testSession"
}
