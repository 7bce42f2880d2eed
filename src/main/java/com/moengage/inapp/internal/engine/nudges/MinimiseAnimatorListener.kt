/*
 * Handles the switch back to the minimised size. At animation start it passes the root layout's
 * params and the config's container dimensions to NudgeUtils.applyContainerDimension. At the end
 * it shows the fullscreen button, hides minimise and recentres the video view. Start and end are
 * reported to the builder's optional DisplaySizeListener.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.engine.NudgeUtils
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class MinimiseAnimatorListener(
    private val nudgeBuilder: ResizeableNudgeBuilder,
    private val rootLayout: RelativeLayout,
    private val minimiseButton: ImageView,
    private val fullscreenButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val videoView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        NudgeUtils.applyContainerDimension(
            nudgeBuilder.sdkInstance,
            rootLayout.layoutParams as FrameLayout.LayoutParams,
            nudgeBuilder.nudgeConfig.containerDimensions,
        )
        nudgeBuilder.listener?.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
    }

    override fun onAnimationEnd(animator: Animator) {
        minimiseButton.visibility = View.GONE
        fullscreenButton.visibility = View.VISIBLE
        // Removing itself stops this set from notifying it again, since the next tap creates a new
        // set and listener.
        animatorSet.removeListener(this)
        nudgeBuilder.listener?.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)
        //set gravity to center of view.
        (videoView.layoutParams as FrameLayout.LayoutParams).run {
            gravity = Gravity.CENTER
            videoView.layoutParams = this
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // not being used
    }
}
