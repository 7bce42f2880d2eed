/*
 * Produces, on demand, a fixed log message marking that the media controller step finished.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ResizeableMediaControllerCompletedLogger(
    private val builder: ResizeableNudgeBuilder
) : Function0<String> {
    override fun invoke(): String = "InApp_8.6.0_ResizeableNudgeBuilder showMediaController(): completed"
}
