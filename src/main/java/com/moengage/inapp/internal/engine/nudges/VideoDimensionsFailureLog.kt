/*
 * Returns a log line, tagged by the video nudge builder, reporting that video dimensions could not
 * be fetched.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoDimensionsFailureLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} unable to fetch video dimensions"
    }
}
