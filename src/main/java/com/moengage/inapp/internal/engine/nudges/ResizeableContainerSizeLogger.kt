/*
 * Produces, on demand, a log message giving the container's width and height, captured at
 * construction, during an animated resize.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ResizeableContainerSizeLogger(
    private val builder: ResizeableNudgeBuilder,
    private val currentWidth: Int,
    private val currentHeight: Int
) : Function0<String> {
    override fun invoke(): String =
        "InApp_8.6.0_ResizeableNudgeBuilder updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight"
}
