/*
 * Produces, when invoked, a video nudge log line with the dimension held by the given video model.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.internal.model.VideoModel

internal class VideoDimensionLogger(
    private val builder: VideoNudgeBuilder,
    private val video: VideoModel
) : () -> String {
    override fun invoke() = "${VideoNudgeBuilder.TAG} createView(): Video Dimension: ${video.dimension}"
}
