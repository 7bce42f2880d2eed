/*
 * Returns a log line, tagged by the video nudge builder, with the nullable video Uri; a null Uri
 * prints as "null".
 */
package com.moengage.inapp.internal.engine.nudges

import android.net.Uri

internal class VideoUriCreateViewLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
    val videoUri: Uri?,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} createView(): videoUri: $videoUri"
    }
}
