/*
 * Returns a log line, tagged by the image nudge builder, announcing creation of the image or gif
 * controller.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ImageControllerStartLog(
    val imageNudgeBuilder: ImageNudgeBuilder,
) : Function0<String> {

    override fun invoke(): String {
        return "${imageNudgeBuilder.tag} getImageController(): Will create the image/gif controller"
    }

}
