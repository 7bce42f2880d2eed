/*
 * Produces, when invoked, a video nudge log line with the fullscreen dimension; a null dimension
 * prints as null.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.Dimension

internal class FullscreenDimensionLogger(
    private val builder: VideoNudgeBuilder,
    private val fullscreenDimension: Dimension?
) : () -> String {
    override fun invoke() = "${VideoNudgeBuilder.TAG} createView(): fullScreen dimension: $fullscreenDimension"
}
