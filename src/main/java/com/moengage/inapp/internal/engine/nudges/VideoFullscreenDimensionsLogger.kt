/*
 * Produces, on demand, a log message reporting the fullscreen dimensions passed in, rendered
 * through the Dimension's string form.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.core.internal.model.Dimension

internal class VideoFullscreenDimensionsLogger(
    private val builder: VideoNudgeBuilder,
    private val dimensions: Dimension
) : Function0<String> {
    override fun invoke(): String = "InApp_8.6.0_VideoNudgeBuilder createView(): onPrepareListener(): fullscreen dimensions: $dimensions"
}
