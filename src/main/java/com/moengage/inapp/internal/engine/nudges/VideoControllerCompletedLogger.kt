/*
 * Produces, on demand, a fixed log message marking that video controller creation finished.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoControllerCompletedLogger(
    private val builder: VideoNudgeBuilder
) : Function0<String> {
    override fun invoke(): String = "InApp_8.6.0_VideoNudgeBuilder getVideoController() : completed"
}
