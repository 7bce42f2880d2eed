/*
 * Yields the showNudgeInApp log line marking the end of nudge filtering, prefixed by the builder's
 * tag.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class NudgeFilteringEndMessage(private val viewBuilder: ViewBuilder) : Function0<String> {
    override fun invoke(): String {
        return "${viewBuilder.tag} showNudgeInApp() : filtering nudges end"
    }
}
