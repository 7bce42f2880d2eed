/*
 * Returns a log line with the video nudge builder's tag and the error listener's location,
 * carrying no details.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoErrorListenerEmptyLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): onErrorListener(): "
    }
}
