/*
 * Builds the expanded RemoteViews for timer and progress-bar rich push notifications and stores
 * them on the payload's notification as its expandedView. Each build method first checks that the
 * template has a title and at least one section. It then picks a layout from decorated-style
 * support, the presence of buttons and, for progress, exact-alarm permission, and fills in the
 * texts, the buttons and the first section's widgets. Chronometer and progress widgets read the
 * shared ProgressData, so its timer and progress values must be ready before either build call.
 * The message line limit is set only after the image outcome is known, and click intents are
 * attached to the expanded root view last.
 */
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.RichPushId
import com.moengage.richnotification.RichPushLayout
import com.moengage.richnotification.internal.LayoutResolver
import com.moengage.richnotification.internal.RichPushUtils
import com.moengage.richnotification.internal.models.ChronometerWidget
import com.moengage.richnotification.internal.models.ColorStyle
import com.moengage.richnotification.internal.models.ImageWidget
import com.moengage.richnotification.internal.models.ProgressData
import com.moengage.richnotification.internal.models.ProgressWidget
import com.moengage.richnotification.internal.models.TimerTemplateData

/**
 * Both build methods write their result into pushPayload.notification, so on a single instance,
 * whichever build method runs last decides the expanded view.
 */
internal class TimerTemplateBuilder(
  val context: Context,
  val template: TimerTemplateData,
  val pushPayload: PushMessageData,
  val sdkInstance: SdkInstance,
  val progressData: ProgressData
) {

  /**
   * Prefix for every log line from this builder; the Timer*Log classes read it from outside, so it
   * cannot be private.
   */
  internal val tag = "RichPush_5.1.0_TimerTemplateBuilder"

  /**
   * Handles buttons and images per instance; text and click-intent setup go through
   * RemoteViewsHelper's companion functions instead.
   */
  private val helper = RemoteViewsHelper(sdkInstance)

  /**
   * Returns false without touching the notification when the expanded template is missing, the
   * title is blank or there are no sections, and returns true once expandedView is set. Only the
   * title is required here, whereas the timer variant also needs content.
   */
  internal fun buildExpandedProgressTemplate(): Boolean {
    val expandedTemplate = template.expandedTemplate ?: return false

    val minimumText = template.texts

    if (minimumText.title.isNullOrBlank()) {
      sdkInstance.logger.log(2) { "$tag buildExpandedProgressTemplate() : Does not have minimum text." }
      return false
    }

    sdkInstance.logger.log {
      "$tag buildExpandedProgressTemplate() : Template: ${template.expandedTemplate}"
    }

    val sections = expandedTemplate.sections

    if (sections.isEmpty()) {
      return false
    }

    val actions = expandedTemplate.actions
    // Buttons count as present when the template lists actions or the payload enables action
    // buttons. For example, an empty actions list with isEnabled true still selects a with-buttons
    // layout.
    val hasButtons = !actions.isNullOrEmpty() || pushPayload.payload.actionButtons.isEnabled

    // Exact-alarm permission chooses between progressbar layouts and timer-with-title layouts only
    // on decorated-style devices; devices without decorated style get a progressbar layout here.
    val layoutId = if (LayoutResolver.isDecoratedStyleSupported()) {
      val canSchedulePreciseAlarms = RichPushUtils.hasExactAlarmPermission(context)
      sdkInstance.logger.log {
        "$tag getDecoratedStyleExpandedProgressbarLayoutId() : hasButton: $hasButtons, hasExactAlarmPermission: $canSchedulePreciseAlarms"
      }
      if (hasButtons) {
        if (canSchedulePreciseAlarms) {
          RichPushLayout.moe_rich_push_progressbar_expanded_with_action_buttons_decorated_style
        } else {
          RichPushLayout.moe_rich_push_timer_with_title_expanded_with_action_buttons_decorated_style
        }
      } else {
        if (canSchedulePreciseAlarms) {
          RichPushLayout.moe_rich_push_progressbar_expanded_without_action_buttons_decorated_style
        } else {
          RichPushLayout.moe_rich_push_timer_with_title_expanded_without_action_buttons_decorated_style
        }
      }
    } else {
      if (hasButtons) {
        RichPushLayout.moe_rich_push_progressbar_expanded_with_action_buttons
      } else {
        RichPushLayout.moe_rich_push_progressbar_expanded_without_action_buttons
      }
    }

    val remoteViews = RemoteViews(context.packageName, layoutId)

    if (sections.isEmpty() && actions.isNullOrEmpty()) {
      return false
    }

    var hasImage = false

    RemoteViewsHelper.setTexts(remoteViews, minimumText)

    if (hasButtons) {
      helper.addButtons(
        context, pushPayload, template, remoteViews, actions, pushPayload.payload.actionButtons.isEnabled
      )
    }

    if (sections.isNotEmpty()) {
      // Only the first section is rendered. Widgets are matched by their numeric type together
      // with their class or, for images, their name, and any widget that does not match is
      // skipped.
      val section = sections[0]
      for (widget in section.widgets) {
        if (widget.type == 0 && widget.name == "image") {
          // hasImage holds the result of the last image widget, so a later image that fails to
          // load overrides an earlier success.
          hasImage =
            helper.addImage(context, pushPayload, template, remoteViews, widget as ImageWidget, section)
        } else if (widget.type == 1 && widget is ChronometerWidget) {
          addChronometer(remoteViews, widget)
        } else if (widget.type == 2 && widget is ProgressWidget) {
          addProgressBar(remoteViews)
        }
      }
    }

    // Must run after the widget loop, because the line limit depends on whether an image was
    // added.
    setMessageMaxLines(remoteViews, hasButtons, hasImage)

    RemoteViewsHelper.setClickIntents(
      context, remoteViews, RichPushId.expandedRootView, template, pushPayload
    )

    // The RemoteViews stored here is the builder's actual output; the boolean return only reports
    // whether it was produced.
    pushPayload.notification.expandedView = remoteViews

    return true
  }

  /**
   * Without exact-alarm permission the bar is left as the layout defines it. A progress of -1 or
   * below hides the bar. Otherwise, for example, a progress of 40 shows a determinate bar at 40
   * out of a fixed maximum of 100 and also reveals the chronometer container.
   */
  private fun addProgressBar(remoteViews: RemoteViews) {
    val hasPermission = RichPushUtils.hasExactAlarmPermission(context)

    if (!hasPermission) {
      sdkInstance.logger.log(4) {
        "$tag buildExpandedProgressTemplate() : Does not have permission to schedule exact alarm."
      }
      return
    }

    if (progressData.progress <= -1) {
      remoteViews.setViewVisibility(RichPushId.moEProgressbar, View.GONE)
    } else {
      remoteViews.setViewVisibility(RichPushId.chronometerLayout, View.VISIBLE)
      remoteViews.setViewVisibility(RichPushId.moEProgressbar, View.VISIBLE)
      remoteViews.setProgressBar(RichPushId.moEProgressbar, 100, progressData.progress, false)
    }
  }

  /**
   * Sets the chronometer to count down and applies a non-blank style color. The chronometer is
   * started and shown only when the timer's format key maps to a known format and a duration is
   * available.
   */
  private fun addChronometer(
    remoteViews: RemoteViews,
    timerWidget: ChronometerWidget
  ) {
    remoteViews.setChronometerCountDown(RichPushId.moEChronometer, true)
    (timerWidget.style as? ColorStyle)?.color?.run {
      if (this.isNotBlank()) {
        remoteViews.setTextColor(RichPushId.moEChronometer, Color.parseColor(this))
      }
    }
    // An unknown format key yields null, which leaves the chronometer neither started nor made
    // visible.
    val chronometerFormat = ChronometerFormats.formats[timerWidget.timer.format]
    if (chronometerFormat != null) {
      sdkInstance.logger.log {
        "$tag checkAndAddChronometer(): format: $chronometerFormat"
      }
      val duration =
          RichPushUtils.getTimerDuration(progressData.timer.startTime, progressData.timer.offset)
      // The chronometer base uses the elapsedRealtime clock, which counts in milliseconds, so the
      // end time is now plus the remaining duration. For example, a duration of 60000 gives a
      // one-minute countdown.
      val endTime = SystemClock.elapsedRealtime() + duration
      // A duration of -1 skips starting and showing the chronometer, even though endTime has
      // already been computed.
      if (duration != -1L) {
        remoteViews.setChronometer(
          RichPushId.moEChronometer, endTime,
          chronometerFormat, true
        )
        remoteViews.setViewVisibility(RichPushId.chronometerLayout, View.VISIBLE)
        remoteViews.setViewVisibility(RichPushId.moEChronometer, View.VISIBLE)
      }
    }
  }

  /**
   * Follows the same flow as the progress variant, but requires both title and content, ignores
   * progress widgets, and picks a layout that does not depend on exact-alarm permission.
   */
  internal fun buildExpandedTimerTemplate(): Boolean {
    val expandedTemplate = template.expandedTemplate ?: return false

    val minimumText = template.texts

    if (minimumText.title.isNullOrBlank() || (minimumText.content.isNullOrBlank())) {
      sdkInstance.logger.log(2) { "$tag buildExpandedTimerTemplate() : Does not have minimum text." }
      return false
    }

    sdkInstance.logger.log { "$tag buildExpandedTimerTemplate() : Template: ${template.expandedTemplate}" }

    val sections = expandedTemplate.sections

    if (sections.isEmpty()) {
      return false
    }

    val actions = expandedTemplate.actions
    val hasButtons = !actions.isNullOrEmpty() || pushPayload.payload.actionButtons.isEnabled

    val layoutId = if (LayoutResolver.isDecoratedStyleSupported()) {
      if (hasButtons) {
        RichPushLayout.moe_rich_push_timer_expanded_decorated_style_with_action_buttons
      } else {
        RichPushLayout.moe_rich_push_timer_expanded_decorated_style_without_action_buttons
      }
    } else {
      if (hasButtons) {
        RichPushLayout.moe_rich_push_timer_expanded_with_action_buttons
      } else {
        RichPushLayout.moe_rich_push_timer_expanded_without_action_buttons
      }
    }

    val remoteViews = RemoteViews(context.packageName, layoutId)
    var hasImage = false

    if (sections.isEmpty() && actions.isNullOrEmpty()) {
      return false
    }

    RemoteViewsHelper.setTexts(remoteViews, minimumText)

    if (hasButtons) {
      helper.addButtons(
        context, pushPayload, template, remoteViews, actions, pushPayload.payload.actionButtons.isEnabled
      )
    }

    if (sections.isNotEmpty()) {
      val section = sections[0]
      // ProgressWidget entries match no branch here, so a timer template never shows a progress
      // bar from its widgets.
      for (widget in section.widgets) {
        if (widget.type == 0 && widget.name == "image") {
          hasImage =
            helper.addImage(context, pushPayload, template, remoteViews, widget as ImageWidget, section)
        } else if (widget.type == 1 && widget is ChronometerWidget) {
          addChronometer(remoteViews, widget)
        }
      }
    }

    setMessageMaxLines(remoteViews, hasButtons, hasImage)

    RemoteViewsHelper.setClickIntents(
      context, remoteViews, RichPushId.expandedRootView, template, pushPayload
    )

    pushPayload.notification.expandedView = remoteViews

    return true
  }

  companion object {
    /**
     * On decorated layouts the message gets 2 lines with an image, otherwise 9 with buttons or 11
     * without, so an image takes precedence over buttons. Other layouts force a single line when
     * there is an image, otherwise 10 lines with buttons or 12 without.
     */
    private fun setMessageMaxLines(remoteViews: RemoteViews, hasButtons: Boolean, hasImage: Boolean) {
      if (LayoutResolver.isDecoratedStyleSupported()) {
        val maxLines = when {
          hasImage -> 2
          (hasButtons) -> 9
          else -> 11
        }
        // RemoteViews calls the named TextView setter when the notification inflates these views,
        // so the method name must match exactly.
        remoteViews.setInt(RichPushId.message, "setMaxLines", maxLines)
      } else {
        if (hasImage) {
          remoteViews.setBoolean(RichPushId.message, "setSingleLine", true)
          remoteViews.setInt(RichPushId.message, "setMaxLines", 1)
        } else {
          // Single-line mode is cleared before the limit is set so that the multi-line maximum can
          // take effect.
          remoteViews.setBoolean(RichPushId.message, "setSingleLine", false)
          val maxLines = if (hasButtons) 10 else 12
          remoteViews.setInt(RichPushId.message, "setMaxLines", maxLines)
        }
      }
    }
  }
}
