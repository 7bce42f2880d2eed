/*
 * Returns a log line, tagged by the video nudge builder, naming the completion callback set during
 * view creation.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoCompletionListenerLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): setOnCompletion(): "
    }
}
