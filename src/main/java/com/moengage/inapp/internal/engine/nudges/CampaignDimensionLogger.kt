/*
 * Produces, when invoked, a video nudge log line reporting the campaign dimension; a null
 * dimension prints as null.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.Dimension

internal class CampaignDimensionLogger(
    private val builder: VideoNudgeBuilder,
    private val campaignDimension: Dimension?
) : () -> String {
    override fun invoke() = "${VideoNudgeBuilder.TAG} createView(): Campaign Dimension: $campaignDimension"
}
