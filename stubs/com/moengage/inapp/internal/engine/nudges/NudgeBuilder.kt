// Stand-in for MoEngage in-app's nudge builders (NudgeBuilder base, ImageNudgeBuilder) and the resize animators' listeners.
package com.moengage.inapp.internal.engine.nudges

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.Dimension
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.ContainerStyle
import com.moengage.inapp.internal.model.NudgeCampaignMeta
import com.moengage.inapp.internal.model.NudgeConfig
import com.moengage.inapp.internal.model.enums.DisplaySize

/** Base of the nudge builders: the campaign, its layout and the screen density. */
abstract class NudgeBuilder(
    val sdkInstance: z,
    val campaignMeta: NudgeCampaignMeta,
    val nudgeConfig: NudgeConfig,
    val density: Float
) {
    open val tag: String = "InApp_8.6.0_NudgeBuilder"
    val nudgeCampaignMeta: NudgeCampaignMeta get() = campaignMeta

    /** Set once the builder knows the view's size and margins. */
    var viewCreationMeta: Dimension? = null

    /** Size of the container when shown full width: the screen width, height by [style] or wrap. */
    fun expandedDimension(style: ContainerStyle): Dimension {
        val metrics = Resources.getSystem().displayMetrics
        val height = if (style.height > 0) (metrics.heightPixels * style.height / 100).toInt() else -2
        return Dimension(metrics.widthPixels, height)
    }
}

/** Builds an image nudge. */
class ImageNudgeBuilder(sdkInstance: z, campaignMeta: NudgeCampaignMeta, nudgeConfig: NudgeConfig, density: Float) :
    NudgeBuilder(sdkInstance, campaignMeta, nudgeConfig, density) {
    override val tag: String = "InApp_8.6.0_ImageNudgeBuilder"
}

private fun interpolate(from: Dimension, to: Dimension, fraction: Float) = Dimension(
    ((to.width - from.width) * fraction + from.width).toInt(),
    ((to.height - from.height) * fraction + from.height).toInt()
)

/** Resizes the nudge's root and wrapper layouts along the animation. */
class LayoutUpdateListener(
    private val builder: NudgeBuilder,
    private val rootLayout: RelativeLayout,
    private val wrapperLayout: FrameLayout,
    private val initialDimension: Dimension,
    private val finalDimension: Dimension,
    private val displaySize: DisplaySize
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val current = interpolate(initialDimension, finalDimension, animation.animatedValue as Float)
        builder.sdkInstance.logger.log { "${builder.tag} onAnimationUpdate(): $displaySize $current" }
        for (view in listOf<View>(rootLayout, wrapperLayout)) {
            val params = view.layoutParams ?: continue
            params.width = current.width
            params.height = current.height
            view.layoutParams = params
        }
    }
}

/** Resizes the video view between its minimised and expanded size along the animation. */
class VideoUpdateListener(
    private val displaySize: DisplaySize,
    private val builder: NudgeBuilder,
    private val videoView: View,
    private val minimisedDimension: Dimension,
    private val expandedDimension: Dimension
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        val current = if (displaySize == DisplaySize.FULLSCREEN) interpolate(minimisedDimension, expandedDimension, fraction)
        else interpolate(expandedDimension, minimisedDimension, fraction)
        val params = videoView.layoutParams ?: return
        params.width = current.width
        params.height = current.height
        videoView.layoutParams = params
    }
}

class ShowMediaControllerFailureLogger(private val builder: NudgeBuilder) : () -> String {
    override fun invoke() = "${builder.tag} showMediaController(): "
}

class ShowMediaControllerCompletedLogger(private val builder: NudgeBuilder) : () -> String {
    override fun invoke() = "${builder.tag} showMediaController(): completed"
}
