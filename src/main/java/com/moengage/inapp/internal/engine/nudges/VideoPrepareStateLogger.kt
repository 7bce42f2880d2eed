/*
 * Produces, on demand, a log message describing MediaPlayer playback state.
 */
package com.moengage.inapp.internal.engine.nudges

import android.media.MediaPlayer

internal class VideoPrepareStateLogger(
    private val builder: VideoNudgeBuilder,
    private val mediaPlayer: MediaPlayer
) : Function0<String> {
    /**
     * Player fields are read at invoke time, not construction; aspectRatio is float width over
     * height, e.g. 1920/1080 ≈ 1.78.
     */
    override fun invoke(): String {
        return "InApp_8.6.0_VideoNudgeBuilder createView(): onPrepareListener():" +
            " currentPosition= ${mediaPlayer.currentPosition} videoHeight= ${mediaPlayer.videoHeight}" +
            " videoWidth= ${mediaPlayer.videoWidth} aspectRatio= ${mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight}"
    }
}
