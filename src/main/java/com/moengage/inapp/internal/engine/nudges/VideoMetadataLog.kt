/*
 * Returns a log line, tagged by the video nudge builder, with the VideoModel metadata rendered
 * through its string form when invoke runs.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.internal.model.VideoModel

internal class VideoMetadataLog(
    val videoNudgeBuilder: VideoNudgeBuilder,
    val videoMetadata: VideoModel,
) : Function0<String> {
    override fun invoke(): String {
        return "${videoNudgeBuilder.tag} getVideoMeta() : metadata: $videoMetadata"
    }
}
