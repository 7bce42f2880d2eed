/*
 * Returns a log line, tagged by the video nudge builder, saying the error listener is handling a
 * playback error.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoErrorHandlingLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): onErrorListener(): handling error"
    }
}
