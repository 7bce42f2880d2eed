package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The product screen's counterpart of [YoutubePlayerListener]: once the player is ready it is kept
 * on the screen, so the screen can pause it, and the video starts from the beginning.
 */
class YouTubeVideoListener(private val productDetails: ProductDetails, private val videoId: String) :
    AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        productDetails.youTubePlayer = youTubePlayer
        youTubePlayer.loadVideo(videoId, 0f)
    }
}
