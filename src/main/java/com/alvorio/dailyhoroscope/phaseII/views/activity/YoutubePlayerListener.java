package com.alvorio.dailyhoroscope.phaseII.views.activity;

/**
 * Player listener that only reacts to c: the other callbacks are deliberately empty.
 */
public final class YoutubePlayerListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d {
    public final String videoId;
    public final ComboProductDetails comboProductDetails;
    public YoutubePlayerListener(ComboProductDetails comboProductDetails, String str) {
        this.comboProductDetails = comboProductDetails;
        this.videoId = str;
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void a(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.e youTubePlayer, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d state) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void b() {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void c(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.e youTubePlayer) {
        // Keeps the player on ComboProductDetails so the screen can control it after this
        // callback.
        this.comboProductDetails.youTubePlayer = youTubePlayer;
        // Loads videoId starting at 0 seconds; it runs each time c is called, restarting the
        // video.
        youTubePlayer.d(this.videoId, 0.0f);
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void d(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c error) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void e(String videoId) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void f(float second) {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void g() {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void h() {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void i() {
    }
    @Override // com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.d
    public final void j() {
    }
}
