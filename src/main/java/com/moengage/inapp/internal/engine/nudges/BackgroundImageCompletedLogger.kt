/*
 * Supplies, when invoked, the log text marking background-image handling for a resizeable nudge as
 * completed.
 */
package com.moengage.inapp.internal.engine.nudges

internal class BackgroundImageCompletedLogger(
    private val builder: ResizeableNudgeBuilder
) : () -> String {
    override fun invoke() =
        "${ResizeableNudgeBuilder.TAG} handleBackgroundImageForResizeableNudge() : completed"
}
