/*
 * Produces, when invoked, a video nudge log line with the final computed dimension; a null
 * dimension prints as null.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.Dimension

internal class FinalDimensionLogger(
    private val builder: VideoNudgeBuilder,
    private val finalDimension: Dimension?
) : () -> String {
    override fun invoke() = "${VideoNudgeBuilder.TAG} createView(): final computed dimension: $finalDimension"
}
