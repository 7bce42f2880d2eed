/*
 * Returns a log line, tagged by the image nudge builder, saying the image or gif controller will
 * be created.
 */
package com.moengage.inapp.internal.engine.nudges

internal class ImageControllerCreateLog(
    val imageNudgeBuilder: ImageNudgeBuilder,
) : Function0<String> {

    override fun invoke(): String {
        return "${imageNudgeBuilder.tag} getImageController(): Will create the image/gif controller"
    }

}
