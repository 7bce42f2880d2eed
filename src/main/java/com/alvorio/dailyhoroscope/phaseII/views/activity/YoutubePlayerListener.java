/*
 * YouTube player listener tied to one combo product and one video id. When the player reports it
 * is ready, the listener stores the player on the product details object and loads the video from
 * its start. No other player event changes anything here: errors, progress, quality and rate
 * changes all pass through without effect.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Player listener that only reacts to onReady: the other callbacks are deliberately empty.
 */
public final class YoutubePlayerListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener {
    /**
     * Fixed per listener, so this listener always loads the same video.
     */
    public final String videoId;
    /**
     * Receives the player reference, letting other code reach the player once it is ready.
     */
    public final ComboProductDetails comboProductDetails;
    public YoutubePlayerListener(ComboProductDetails comboProductDetails, String str) {
        this.comboProductDetails = comboProductDetails;
        this.videoId = str;
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onStateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onApiChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
    }
    /**
     * onReady supplies the only player reference this class sees, and it is kept nowhere but the
     * product details object.
     */
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
        // Stored before loading, so the product details object holds the live player before
        // playback begins; each later onReady replaces it.
        this.comboProductDetails.youTubePlayer = youTubePlayer;
        // Loads videoId starting at 0 seconds; it runs each time onReady is called, restarting the
        // video.
        youTubePlayer.loadVideo(this.videoId, 0.0f);
    }
    /**
     * Player errors are not reported from here, so a failed video leaves no trace through this
     * listener.
     */
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError error) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onVideoId(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, String videoId) {
    }
    /**
     * Called repeatedly during playback; left empty, so no per-second work happens here.
     */
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onCurrentSecond(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float second) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onPlaybackQualityChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality playbackQuality) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onPlaybackRateChange(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate playbackRate) {
    }
    /**
     * The duration is not recorded, so nothing here knows how long the video is.
     */
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onVideoDuration(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float duration) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
    public final void onVideoLoadedFraction(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, float loadedFraction) {
    }
}
