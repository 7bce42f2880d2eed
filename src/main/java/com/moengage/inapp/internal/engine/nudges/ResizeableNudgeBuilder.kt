/*
 * Lets a nudge switch between minimised and fullscreen at runtime. addScreenControllers creates
 * two toggle buttons through getControllerButton. On each tap it asks getResizeValueAnimator for a
 * fresh AnimatorSet and attaches an ExpandAnimatorListener or MinimiseAnimatorListener. The set
 * runs a layout animator and a video animator together, both fed sizes derived from the primary
 * container style and the campaign's video model. The animator listeners swap button visibility
 * and report to the shared listener field. showMediaController fades the controller in and can
 * schedule a delayed action on it.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alvorio.dailyhoroscope.phaseII.views.fragment.horoscope.ViewActionRunnable
import com.moengage.core.internal.model.Dimension
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.ControllerDrawableLogger
import com.moengage.inapp.internal.engine.ControllerDrawnLogger
import com.moengage.inapp.internal.engine.ControllerErrorLogger
import com.moengage.inapp.internal.engine.NudgeUtils
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.listeners.DisplaySizeListener
import com.moengage.inapp.internal.model.NudgeCampaignMeta
import com.moengage.inapp.internal.model.NudgeConfig
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Nudge builder for nudges that can change size (e.g. minimised <-> fullscreen) at runtime.
 *
 * The builder keeps track of the current [DisplaySize], injects the media-controller buttons
 * into the provided controller view and wires up the size-change animations.
 *
 * @property displaySize currently applied [DisplaySize]
 * @property listener optional listener notified when a size change starts and ends
 * @property context context used to create views and drawables
 */
internal abstract class ResizeableNudgeBuilder(
    density: Float,
    val context: Context,
    sdkInstance: SdkInstance,
    nudgeConfig: NudgeConfig,
    campaignMeta: NudgeCampaignMeta
) : NudgeBuilder(
    sdkInstance, campaignMeta, nudgeConfig, density
) {
    /**
     * This class never assigns it, so reading it before a subclass or caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displaySize: DisplaySize
    /**
     * The animator listeners call it through ?., so leaving it null simply skips size-change
     * notifications.
     */
    var listener: DisplaySizeListener? = null


    /**
     * Injects fullscreen/minimise toggle buttons into the supplied [controller] view
     * and wires up click handlers which trigger animated size changes.
     *
     * @param rootLayout container containing in-app views
     * @param nudgeDimension dimension of the media, used to keep its aspect ratio while resizing
     * @param currentSize optional [DisplaySize] whose controller button is shown initially
     * @param controller media controller view container to which buttons are added
     * @param videoView media view resized along with the nudge
     */

    fun addScreenControllers(
        rootLayout: RelativeLayout,
        wrapperLayout: FrameLayout,
        nudgeDimension: Dimension,
        currentSize: DisplaySize?,
        controller: FrameLayout,
        videoView: View
    ) {
        sdkInstance.logger.log(message = { "$TAG addScreenControllers(): Will try to add displaySize controllers to media controller" })
        // Both buttons share END|BOTTOM gravity and sit on the same spot, so only their visibility
        // decides which one the user sees.
        val fullscreenButton =
            getControllerButton(Gravity.END or Gravity.BOTTOM, R.drawable.moengage_inapp_fullscreen)
        val minimiseButton =
            getControllerButton(Gravity.END or Gravity.BOTTOM, R.drawable.moengage_inapp_minimise)
        // Each tap builds a new AnimatorSet from the layout params current at that moment. The
        // listener receives that set so it can detach itself once the animation ends.
        fullscreenButton.setOnClickListener {
            val animator =
                getResizeValueAnimator(
                    rootLayout,
                    wrapperLayout,
                    nudgeDimension,
                    DisplaySize.FULLSCREEN,
                    videoView
                )
            animator.addListener(
                ExpandAnimatorListener(
                    this,
                    rootLayout,
                    wrapperLayout,
                    fullscreenButton,
                    minimiseButton,
                    animator,
                    videoView
                )
            )
            animator.start()
        }
        controller.addView(fullscreenButton)

        // The minimise path mirrors the fullscreen one, with MINIMISED as the target and the
        // buttons passed in swapped order.
        minimiseButton.setOnClickListener {
            val animator =
                getResizeValueAnimator(
                    rootLayout,
                    wrapperLayout,
                    nudgeDimension,
                    DisplaySize.MINIMISED,
                    videoView
                )
            animator.addListener(
                MinimiseAnimatorListener(
                    this,
                    rootLayout,
                    minimiseButton,
                    fullscreenButton,
                    animator,
                    videoView
                )
            )
            animator.start()
        }
        controller.addView(minimiseButton)
        // In fullscreen only minimise is offered, and when minimised only fullscreen; a null size
        // changes neither button.
        when (currentSize) {
            DisplaySize.FULLSCREEN -> {
                minimiseButton.visibility = View.VISIBLE
                fullscreenButton.visibility = View.GONE
            }
            DisplaySize.MINIMISED -> {
                minimiseButton.visibility = View.GONE
                fullscreenButton.visibility = View.VISIBLE
            }
            else -> {
                // no op
            }
        }
        sdkInstance.logger.log(message = { "$TAG addScreenControllers(): displaySize controllers added successfully. Default displaySize: $currentSize" })
    }

    //Builds a controller button from the given drawable, placed with the given gravity
    fun getControllerButton(gravity: Int, @DrawableRes imageResId: Int): ImageView {
        sdkInstance.logger.log(message = { "$TAG getControllerButton() : " })
        // The drawable is drawn onto an ARGB_8888 bitmap of its intrinsic size. Any exception
        // inside is caught, logged at level 1 and turned into null.
        val imageBitmap = kotlin.runCatching {
            sdkInstance.logger.log(message = ControllerDrawableLogger(imageResId))
            val drawable = ContextCompat.getDrawable(context, imageResId)
            val bitmap: Bitmap? = drawable?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                val bitmap: Bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                it.draw(canvas)
                sdkInstance.logger.log(message = ControllerDrawnLogger(imageResId))
                bitmap
            }
            bitmap
        }.onFailure {
            sdkInstance.logger.log(1, it, message = ControllerErrorLogger)
        }.getOrNull()
        // A null bitmap, whether from a null drawable or a caught exception, ends here with
        // IllegalStateException instead of an empty button.
        checkNotNull(imageBitmap) { "getControllerButton() : Couldn't create controller button, imageBitmap is null." }
        val imageView = ImageView(context)
        // Sizes are scaled by density and truncated by toInt. At density 2.0 the button is 96 px
        // square with 16 px padding.
        val buttonSize = (48 * density).toInt()
        imageView.setImageBitmap(imageBitmap)
        val imageViewLayoutParam = FrameLayout.LayoutParams(buttonSize, buttonSize)
        imageViewLayoutParam.gravity = gravity

        val padding = (8 * density).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        imageView.layoutParams = imageViewLayoutParam
        imageView.isClickable = true
        sdkInstance.logger.log(message = { "$TAG getControllerButton() : completed" })
        return imageView
    }


    //Builds the animation that resizes the nudge and its media view to the given display size

    fun getResizeValueAnimator(
        rootLayout: RelativeLayout,
        wrapperLayout: FrameLayout,
        videoDimension: Dimension,
        displaySize: DisplaySize,
        videoView: View
    ): AnimatorSet {
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" }
        // Fails with CouldNotCreateViewException before anything is measured when the config has
        // no primary container.
        val containerPayload = nudgeConfig.primaryContainer
            ?: throw CouldNotCreateViewException("primary container not defined")

        // The start size is read from the root layout's params at tap time, so the animation
        // starts from whatever size the nudge has then.
        val initialDimension =
            Dimension(rootLayout.layoutParams.width, rootLayout.layoutParams.height)
        // WRAP_CONTENT is a negative marker, not a size, so interpolating from it would give wrong
        // heights. measure(0, 0) passes UNSPECIFIED specs, so the layout reports the height it
        // wants.
        if (initialDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            rootLayout.measure(0, 0)
            initialDimension.height = rootLayout.measuredHeight
        }
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): initial view dimension=$initialDimension" }

        val containerHostStyle = containerPayload.style

        // Both video sizes keep their helper's width and rescale height to the video's aspect
        // ratio in Int arithmetic. A 1920x1080 video at width 1080 gives 1080 * 1080 / 1920 = 607,
        // and a video width of 0 throws ArithmeticException.
        val expandedDimension = expandedDimension(containerHostStyle)
        expandedDimension.height =
            videoDimension.height * expandedDimension.width / videoDimension.width
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): fullscreen video dimension=$expandedDimension" }
        val minimizedDimension = NudgeUtils.minimizedDimension(campaignMeta.videoModel, containerHostStyle)
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): minimised video dimension=$minimizedDimension" }
        minimizedDimension.height =
            videoDimension.height * minimizedDimension.width / videoDimension.width

        // The helpers are called again here, so the layout animates to their unadjusted sizes
        // while the video animator gets the aspect-corrected ones.
        val finalDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                expandedDimension(containerHostStyle)
            }
            DisplaySize.MINIMISED -> {
                NudgeUtils.minimizedDimension(campaignMeta.videoModel, containerHostStyle)
            }
        }
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): target view dimension=$finalDimension" }
        // Both animators only produce a fraction from 0 to 1; the update listeners receive the
        // sizes and this builder.
        val layoutAnimator = ValueAnimator.ofFloat(0f, 1f)
        layoutAnimator.addUpdateListener(
            LayoutUpdateListener(
                this,
                rootLayout,
                wrapperLayout,
                initialDimension,
                finalDimension,
                displaySize
            )
        )
        val videoAnimator = ValueAnimator.ofFloat(0f, 1f)
        videoAnimator.addUpdateListener(
            VideoUpdateListener(
                displaySize,
                this,
                videoView,
                minimizedDimension,
                expandedDimension
            )
        )
        sdkInstance.logger.log { "$TAG getResizeValueAnimator(): completed" }
        // playTogether puts the container and the video on one 300 ms accelerate-decelerate
        // timeline, since the set's duration and interpolator apply to both children.
        return AnimatorSet().apply {
            playTogether(layoutAnimator, videoAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
    }

    /**
     * Fades the media controller in over 300 ms, and fillAfter keeps the faded-in state
     * afterwards. With shouldHideLater it posts a ViewActionRunnable on the controller after 1500
     * ms; a failure while posting is logged at level 1 rather than thrown.
     */
    fun showMediaController(mediaController: FrameLayout, shouldHideLater: Boolean) {
        sdkInstance.logger.log { "$TAG showMediaController(): " }
        // Returning early avoids restarting the fade and queuing another delayed runnable on
        // repeated calls.
        if (mediaController.visibility == View.VISIBLE) {
            return
        }
        val fadeAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeAnimation.run {
            duration = 300
            fillAfter = true
        }
        mediaController.animation = fadeAnimation
        mediaController.visibility = View.VISIBLE
        if (shouldHideLater) {
            kotlin.runCatching {
                mediaController.postDelayed(
                    ViewActionRunnable(
                        2,
                        mediaController,
                        this@ResizeableNudgeBuilder
                    ), 1500L
                )
            }.onFailure {
                sdkInstance.logger.log(1, it, message = ShowMediaControllerFailureLogger(this@ResizeableNudgeBuilder))
            }
        }
        sdkInstance.logger.log(message = ShowMediaControllerCompletedLogger(this))
    }

    /**
     * Blends each side linearly for animatedValue in 0..1: going from 300 to 1080 wide at 0.5
     * gives (1080 - 300) * 0.5 + 300 = 690, truncated by toInt. The view's params must be
     * FrameLayout.LayoutParams or the cast throws ClassCastException. CENTER gravity keeps the
     * view centred while it changes size.
     */
    fun updateViewAnimatedDimension(
        view: View,
        initialDimension: Dimension,
        finalDimension: Dimension,
        animatedValue: Float
    ) {
        val currentWidth =
            ((finalDimension.width - initialDimension.width) * animatedValue + initialDimension.width).toInt()
        val currentHeight =
            ((finalDimension.height - initialDimension.height) * animatedValue + initialDimension.height).toInt()
        sdkInstance.logger.log { "$TAG updateViewAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" }
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = currentWidth
        layoutParams.height = currentHeight
        view.layoutParams = layoutParams
    }

    companion object {
        /**
         * Prefix for this builder's log messages, also used by the background-image loggers and
         * ResizeableNudgeListener.
         */
        const val TAG = "InApp_8.6.0_ResizeableNudgeBuilder"

        /**
         * Updates the visibility of fullscreen/minimise buttons depending on current fullscreen state.
         */
        fun updateControllerVisibility(
            isFullScreen: Boolean,
            fullscreenButton: ImageView,
            minimiseButton: ImageView
        ) {
            // Same mapping addScreenControllers uses for its initial size, so exactly one of the
            // two overlapping buttons stays visible.
            if (isFullScreen) {
                fullscreenButton.visibility = View.GONE
                minimiseButton.visibility = View.VISIBLE
            } else {
                fullscreenButton.visibility = View.VISIBLE
                minimiseButton.visibility = View.GONE
            }
        }

    }
}
