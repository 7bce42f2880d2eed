/*
 * Returns a log line, tagged by the video nudge builder, reporting the widget created for that
 * builder's nudge container.
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoWidgetCreatedLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView() : created widget: ${videoNudgeBuilder.nudgeContainer}"
    }
}
