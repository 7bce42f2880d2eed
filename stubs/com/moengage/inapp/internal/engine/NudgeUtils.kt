// Stand-in for MoEngage in-app's engine helpers: NudgeUtils and the media-controller log messages.
package com.moengage.inapp.internal.engine

import android.content.res.Resources
import android.widget.FrameLayout
import com.moengage.core.internal.model.Dimension
import com.moengage.core.internal.model.z
import com.moengage.inapp.internal.model.ContainerStyle
import com.moengage.inapp.internal.model.VideoModel

object NudgeUtils {
    /** Size of a minimised video: the style's width share of the screen, height by the video's ratio. */
    fun minimizedDimension(videoModel: VideoModel?, style: ContainerStyle): Dimension {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val width = if (style.width > 0) (screenWidth * style.width / 100).toInt() else screenWidth
        val video = videoModel?.dimension
        val height = if (video != null && video.width > 0) video.height * width / video.width else -2
        return Dimension(width, height)
    }

    fun applyContainerDimension(sdkInstance: z, params: FrameLayout.LayoutParams, dimension: Dimension) {
        sdkInstance.logger.log { "InApp_8.6.0_NudgeUtils applyContainerDimension() : $dimension" }
        params.width = dimension.width
        params.height = dimension.height
    }
}

class ControllerDrawableLogger(private val imageResId: Int) : () -> String {
    override fun invoke() = "InApp_8.6.0_ResizeableNudgeBuilder getControllerButton() : will set drawable $imageResId"
}

class ControllerDrawnLogger(private val imageResId: Int) : () -> String {
    override fun invoke() = "InApp_8.6.0_ResizeableNudgeBuilder getControllerButton() : drawable $imageResId set"
}

object ControllerErrorLogger : () -> String {
    override fun invoke() = "InApp_8.6.0_ResizeableNudgeBuilder getControllerButton() : "
}
