/*
 * Produces, on demand, a fixed log message marking entry into the media controller step.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ResizeableMediaControllerStartLogger(
    private val builder: ResizeableNudgeBuilder
) : Function0<String> {
    override fun invoke(): String = "InApp_8.6.0_ResizeableNudgeBuilder showMediaController(): "
}
