/*
 * Produces, on demand, a fixed log message announcing that a video controller will be created.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoControllerCreateLogger(
    private val builder: VideoNudgeBuilder
) : Function0<String> {
    override fun invoke(): String = "InApp_8.6.0_VideoNudgeBuilder getVideoController() : Will create video controller"
}
