/*
 * Creates and fills the RemoteViews used for rich push notifications, built from the constructor's
 * context, template data, push message and SDK instance. The build methods return an empty
 * RemoteViews from a layout resource. When LayoutResolver reports decorated style support, they
 * use a decorated layout; otherwise they use a plain or big layout chosen by
 * LayoutResolver.getLayoutId. populateViews then writes the close button and header fields into a
 * RemoteViews that already holds those view ids, so a build method runs first. getImageHeight
 * returns fixed sizes depending on whether the device counts as large.
 */
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.content.pm.PackageManager
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.R
import com.moengage.richnotification.internal.LayoutResolver
import com.moengage.richnotification.internal.models.RichPushTemplateData
import java.util.Calendar

/**
 * [RichPushViewBuilder] provides generic implementation for creating the views for
 * custom layout for rich push.
 */

@Suppress("TooManyFunctions")
class RichPushViewBuilder(
        val context: Context,
        val templateData: RichPushTemplateData,
        val pushMessage: PushMessageData,
        val sdkInstance: SdkInstance
) {

    /**
     * Callers must handle PackageManager.NameNotFoundException, which this method declares. The
     * visible flag only controls the app-info header; the close button depends on dark mode alone.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun populateViews(
            remoteViewsHelper: RemoteViewsHelper,
            views: RemoteViews,
            visible: Boolean
    ) {
        // The close button is shown and wired to dismiss only for dark-mode styles. Otherwise its
        // visibility is left as the layout defines it.
        if (pushMessage.payload.style.isDarkMode) {
            // A null theme becomes the empty string, so it falls through to the light cross icon.
            val theme = templateData.theme ?: ""
            // Only the exact theme "darkGrey" picks the dark cross; any other value, such as
            // "dark" or "", picks the light one.
            views.setImageViewResource(R.id.closeButton,
                    if (theme == "darkGrey") R.drawable.moe_rich_push_dark_cross else R.drawable.moe_rich_push_light_cross)
            views.setViewVisibility(R.id.closeButton, View.VISIBLE)
            RemoteViewsHelper.addDismissAction(views, context, pushMessage)
        }
        val style = templateData.style

        // When false, none of the app info, small icon, time, app name, header style or separator
        // is touched.
        if (visible) {
            views.setViewVisibility(R.id.appInfo, View.VISIBLE)
            views.setImageViewResource(R.id.smallIcon,
                    sdkInstance.config.pushConfig.notificationConfig.smallIconRes)
            // Tinting only happens when the configured accent colour value is greater than zero,
            // so 0 leaves the small icon untinted.
            if (sdkInstance.config.pushConfig.notificationConfig.accentColor > 0)
                views.setInt(R.id.smallIcon, "setColorFilter", context.resources.getColor(sdkInstance.config.pushConfig.notificationConfig.accentColor))
            // The pattern gives 12-hour time with an AM/PM marker, so 14:05 shows as "02:05 PM".
            views.setTextViewText(R.id.time, DateFormat.format("hh:mm aaa", Calendar.getInstance().time) as String)
            views.setTextViewText(R.id.appName, LayoutResolver.getAppName(context))

            RemoteViewsHelper.setHeaderStyle(views, style)

            // This reads theme directly, without the empty-string fallback; a null theme still
            // fails the comparison and gives the light separator.
            views.setImageViewResource(R.id.separatorTime,
                    if (templateData.theme == "darkGrey") R.drawable.moe_rich_push_dark_separator else R.drawable.moe_rich_push_light_separator)
        }
    }

    @Suppress("NestedBlockDepth")
    fun buildCollapsedViews(): RemoteViews {
        // Decorated layouts go through getDecoratedLayoutId with a small and a regular variant.
        // Older paths use getLayoutId with the normal and big collapsed layouts.
        return if (LayoutResolver.isDecoratedStyleSupported()) {
            RemoteViews(context.packageName, LayoutResolver.getDecoratedLayoutId(
                    R.layout.moe_rich_push_image_banner_collapsed_small_layout_decorated_style,
                    R.layout.moe_rich_push_image_banner_collapsed_layout_decorated_style, sdkInstance)
            )
        } else RemoteViews(context.packageName, LayoutResolver.getLayoutId(
                R.layout.moe_rich_push_image_banner_collapsed,
                R.layout.moe_rich_push_image_banner_collapsed_layout_big, sdkInstance)
        )
    }

    fun buildExpandedViews(dismissPresent: Boolean): RemoteViews {
        return if (LayoutResolver.isDecoratedStyleSupported()) {
            // Only the decorated branch has a with-dismiss variant. The non-decorated branch
            // ignores dismissPresent entirely.
            if (dismissPresent) {
                RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss)
            } else {
                RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style)
            }
        } else {
            RemoteViews(context.packageName,
                    LayoutResolver.getLayoutId(R.layout.moe_rich_push_image_banner_expanded,
                            R.layout.moe_rich_push_image_banner_expanded_layout_big, sdkInstance))
        }
    }

    /**
     * This follows the same choice as buildExpandedViews, but with the text-expanded image banner
     * layouts. withDismiss matters only when decorated style is supported.
     */
    fun buildTextExpandedViews(withDismiss: Boolean): RemoteViews {
        return if (LayoutResolver.isDecoratedStyleSupported()) {
            if (withDismiss) RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss)
            else RemoteViews(
                    context.packageName, R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style)
        } else RemoteViews(
                context.packageName,
                LayoutResolver.getLayoutId(R.layout.moe_rich_push_image_banner_text_expanded,
                        R.layout.moe_rich_push_image_banner_text_expanded_layout_big, sdkInstance))
    }

    /**
     * Returns a height from two fixed pairs chosen by device size: collapsed gives 100 or 64,
     * expanded gives 286 or 256.
     */
    fun getImageHeight(isExpanded: Boolean): Int {
        val info = sdkInstance.deviceInfo
        // For a large device, the collapsed height is 100 and the expanded height is 286.
        // Otherwise it is 64 and 256.
        return if (!isExpanded) {
            if (LayoutResolver.isLargeDevice(info)) 100 else 64
        } else {
            if (LayoutResolver.isLargeDevice(info)) 286 else 256
        }
    }
}
