/*
 * Returns a log line, tagged by the video nudge builder, announcing video widget creation for that
 * builder's nudge container.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoWidgetCreateStartLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView() : Will create video widget: ${videoNudgeBuilder.nudgeContainer}"
    }
}
