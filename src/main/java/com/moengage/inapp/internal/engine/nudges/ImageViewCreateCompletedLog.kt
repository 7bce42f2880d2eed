/*
 * Returns a log line, tagged by the image nudge builder, marking image view creation as completed.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ImageViewCreateCompletedLog(
    val imageNudgeBuilder: ImageNudgeBuilder,
) : Function0<String> {
    override fun invoke(): String {
        return "${imageNudgeBuilder.tag} createView() : completed"
    }
}
