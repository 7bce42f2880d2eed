/*
 * Builds video nudges as a resizeable nudge builder: it creates a VideoWidget from the context and
 * SDK instance at construction, keeps the nudge container for the view, and holds a MediaPlayer
 * that setMuted drives. mediaPlayer must be assigned before setMuted is called, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.media.MediaPlayer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.NudgeCampaignMeta
import com.moengage.inapp.internal.model.NudgeConfig
import com.moengage.inapp.internal.model.NudgeContainer
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.widgets.VideoWidget

internal class VideoNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    nudgeCampaignMeta: NudgeCampaignMeta,
    nudgeConfig: NudgeConfig,
    inAppRepository: InAppRepository,
    density: Float,
    val nudgeContainer: NudgeContainer,
) : ResizeableNudgeBuilder(density, context, sdkInstance, nudgeConfig, nudgeCampaignMeta) {

    /**
     * Video widget to play video
     */
    val videoWidget: VideoWidget = VideoWidget(context, sdkInstance)

    lateinit var mediaPlayer: MediaPlayer

    fun setMuted(isMuted: Boolean) {
        sdkInstance.logger.i {
            "$tag setVolume(): will try to update the media state to isMute=$isMuted"
        }
        // Volume 0f on both left and right channels silences playback; unmuting always sets full
        // scale 1f rather than any earlier level.
        if (isMuted) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        sdkInstance.logger.i { "$tag setVolume(): updated media state to isMute=$isMuted" }
    }

    companion object {
        const val TAG = "InApp_8.6.0_VideoNudgeBuilder"
    }
}
