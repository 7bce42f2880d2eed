/*
 * Supplies, when invoked, the log text marking the start of background-image handling for a
 * resizeable nudge.
 */
package com.moengage.inapp.internal.engine.nudges

internal class BackgroundImageStartLogger(
    private val builder: ResizeableNudgeBuilder
) : () -> String {
    override fun invoke() =
        "${ResizeableNudgeBuilder.TAG} handleBackgroundImageForResizeableNudge() : "
}
