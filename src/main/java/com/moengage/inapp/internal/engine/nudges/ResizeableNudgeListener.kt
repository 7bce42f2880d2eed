/*
 * Toggles a background image view as the nudge changes size. The image is shown when a change
 * starts with MINIMISED, hidden when a change starts with any other size, and hidden when a change
 * ends with MINIMISED. Traced through the two animator listeners, expanding reports MINIMISED at
 * start and FULLSCREEN at end, so the image stays visible in fullscreen. Minimising reports
 * FULLSCREEN at start, which hides it.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.widget.ImageView
import com.moengage.inapp.internal.listeners.DisplaySizeListener
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Listener that is to be added to the nudges that can change size
 */
internal class ResizeableNudgeListener(
    private val builder: ResizeableNudgeBuilder,
    private val imageView: ImageView
) : DisplaySizeListener {
    override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        builder.sdkInstance.logger.log {
            "${ResizeableNudgeBuilder.TAG} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $displaySize"
        }
        imageView.visibility =
            if (displaySize == DisplaySize.MINIMISED) View.VISIBLE else View.GONE
    }

    override fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        builder.sdkInstance.logger.log {
            "${ResizeableNudgeBuilder.TAG} handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $displaySize"
        }
        if (displaySize == DisplaySize.MINIMISED) imageView.visibility =
            View.GONE
    }
}
