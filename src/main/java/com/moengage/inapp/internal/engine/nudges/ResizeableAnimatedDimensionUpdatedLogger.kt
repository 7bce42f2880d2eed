/*
 * Produces, on demand, a log message stating that container dimensions were updated for an
 * animation fraction.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.internal.model.enums.DisplaySize

internal class ResizeableAnimatedDimensionUpdatedLogger(
    private val builder: ResizeableNudgeBuilder,
    private val fraction: Float,
    private val displaySize: DisplaySize
) : Function0<String> {
    /**
     * Fraction and displaySize are formatted only when invoked.
     */
    override fun invoke(): String =
        "InApp_8.6.0_ResizeableNudgeBuilder updateContainerAnimatedDimension(): updated dimensions for fraction=$fraction and animating to displaySize: $displaySize"
}
