/*
 * Returns a log line, tagged by the video nudge builder, with the non-null video Uri used to read
 * video metadata.
 */
package com.moengage.inapp.internal.engine.nudges

import android.net.Uri

internal class VideoUriMetaLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
    val videoUri: Uri,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} getVideoMeta() : uri: $videoUri"
    }
}
