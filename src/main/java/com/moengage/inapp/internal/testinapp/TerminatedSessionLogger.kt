/*
 * Builds, only when invoked, a log message reporting a terminated test in-app session with the
 * campaign id from the held meta; a null meta or id shows as "null" in the text.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.internal.model.testinapp.TestInAppMeta

internal class TerminatedSessionLogger(
    val helper: TestInAppHelper,
    val sessionState: TestInAppMeta?
) : Function0<String> {

    override operator fun invoke() : String = "InApp_8.6.0_TestInAppHelper syncAndTerminateSession() : Test InApp Session Terminated for ${sessionState?.campaignId}"
}
