/*
 * Returns a log line, tagged by the image nudge builder, marking the start of image view creation.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ImageViewCreateStartLog(
    val imageNudgeBuilder: ImageNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${imageNudgeBuilder.tag} createView() : will create image view"
    }
}
