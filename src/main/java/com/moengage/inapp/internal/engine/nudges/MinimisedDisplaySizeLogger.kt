/*
 * Supplies the log text noting that a video nudge's display size is being set to minimised.
 */
package com.moengage.inapp.internal.engine.nudges

internal class MinimisedDisplaySizeLogger(private val builder: VideoNudgeBuilder) : () -> String {
    override fun invoke(): String =
        "${VideoNudgeBuilder.TAG} createView(): setting displaySize: minimised"
}
