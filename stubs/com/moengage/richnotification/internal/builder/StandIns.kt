// Stand-in for MoEngage rich-notification's StylizedBasicTemplateBuilder and RemoteViewsHelper, which the in-tree builders and their log messages name.
package com.moengage.richnotification.internal.builder

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.moengage.core.internal.model.z
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.R
import com.moengage.richnotification.internal.models.HeaderStyle
import com.moengage.richnotification.internal.models.RichPushTemplateData

/** Builds the stylized-basic template; the stand-in keeps its template for the log messages. */
class StylizedBasicTemplateBuilder(val sdkInstance: z, val templateData: RichPushTemplateData) {
    val tag = "RichPush_5.1.0_StylizedBasicTemplateBuilder"
}

/** Fills a template's remote views. */
class RemoteViewsHelper(val sdkInstance: z) {
    val tag = "RichPush_5.1.0_TemplateHelper"

    companion object {
        /**
         * The close button's dismiss goes to pushbase's action handler, which the stand-in has
         * not: the button is left without a click target.
         */
        @Suppress("UNUSED_PARAMETER")
        fun addDismissAction(views: RemoteViews, context: Context, pushMessage: PushMessageData) {
            views.setOnClickPendingIntent(R.id.closeButton, null)
        }

        /** Colours the header's app name and time; a colour that does not parse is left as laid out. */
        fun setHeaderStyle(views: RemoteViews, style: HeaderStyle?) {
            style ?: return
            parseColor(style.appNameColor)?.let { views.setTextColor(R.id.appName, it) }
            parseColor(style.timeColor)?.let { views.setTextColor(R.id.time, it) }
        }

        private fun parseColor(color: String?): Int? =
            if (color.isNullOrBlank()) null else runCatching { Color.parseColor(color) }.getOrNull()
    }
}
