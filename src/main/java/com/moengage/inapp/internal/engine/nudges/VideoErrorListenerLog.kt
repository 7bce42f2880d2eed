/*
 * Returns a log line, tagged by the video nudge builder, with the two integer codes printed as
 * given; type 1 and extra 5 print as "error type:1, extra: 5".
 */
package com.moengage.inapp.internal.engine.nudges

internal class VideoErrorListenerLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
    val errorType: Int,
    val errorExtra: Int,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): onErrorListener(): error type:$errorType, extra: $errorExtra"
    }
}
