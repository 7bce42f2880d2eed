/*
 * A player listener for the product screen. When the player is ready, it hands the player to
 * ProductDetails and loads the stored video id from the start.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * The product screen's counterpart of YoutubePlayerListener: once the player is ready it is kept on
 * the screen, so the screen can pause it, and the video starts from the beginning.
 */
public final class YouTubeVideoListener extends AbstractYouTubePlayerListener {
    public final ProductDetails productDetails;
    public final String videoId;

    public YouTubeVideoListener(ProductDetails productDetails, String videoId) {
        this.productDetails = productDetails;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // The player is handed over first, so the screen can pause it once playback begins.
        productDetails.setYouTubePlayer(youTubePlayer);
        // loadVideo starts playback right away; 0.0f is the start position in seconds.
        youTubePlayer.loadVideo(videoId, 0.0f);
    }
}
