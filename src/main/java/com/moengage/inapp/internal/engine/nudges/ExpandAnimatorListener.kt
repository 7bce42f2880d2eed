/*
 * Completes the expansion started from the fullscreen button. When the AnimatorSet ends, it
 * stretches the root layout and the wrapper's parent to full height, leaves only the minimise
 * button visible, and recentres the video view. It forwards start and end to the builder's
 * DisplaySizeListener when one is set.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.model.enums.DisplaySize

internal class ExpandAnimatorListener(
    private val nudgeBuilder: ResizeableNudgeBuilder,
    private val rootLayout: RelativeLayout,
    private val wrapperLayout: FrameLayout,
    private val fullscreenButton: ImageView,
    private val minimiseButton: ImageView,
    private val animatorSet: AnimatorSet,
    private val videoView: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        nudgeBuilder.listener?.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
    }

    override fun onAnimationEnd(animator: Animator) {
        // TOP is or-ed into the existing gravity and the height becomes MATCH_PARENT, so the end
        // state is the parent's full height rather than the last animated value.
        val params = (rootLayout.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = gravity or Gravity.TOP
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        rootLayout.layoutParams = params
        // The wrapper must be attached and its parent must be a View, or this cast throws.
        val parent = wrapperLayout.parent as View
        val fullscreenParentParams = parent.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        parent.layoutParams = fullscreenParentParams
        fullscreenButton.visibility = View.GONE
        minimiseButton.visibility = View.VISIBLE
        // Detaching before notifying means this set no longer calls back here; each tap builds a
        // fresh set anyway.
        animatorSet.removeListener(this)
        nudgeBuilder.listener?.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)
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
