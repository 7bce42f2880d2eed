/*
 * Produces, on demand, a log message announcing a dimension update about to run for an animation
 * fraction.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.internal.model.enums.DisplaySize

internal class ResizeableAnimatedFractionLogger(
    private val builder: ResizeableNudgeBuilder,
    private val fraction: Float,
    private val displaySize: DisplaySize
) : Function0<String> {
    /**
     * Formats fraction and displaySize only at call time.
     */
    override fun invoke(): String =
        "InApp_8.6.0_ResizeableNudgeBuilder updateContainerAnimatedDimension(): will update the dimension for fraction=$fraction and animating to displaySize: $displaySize"
}
