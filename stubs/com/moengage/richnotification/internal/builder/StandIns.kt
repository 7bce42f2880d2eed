// Stand-in for MoEngage rich-notification's StylizedBasicTemplateBuilder and RemoteViewsHelper, which the in-tree builders and their log messages name.
package com.moengage.richnotification.internal.builder

import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.core.text.HtmlCompat
import com.moengage.core.internal.model.z
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.R
import com.moengage.richnotification.internal.models.ActionButton
import com.moengage.richnotification.internal.models.Card
import com.moengage.richnotification.internal.models.DefaultText
import com.moengage.richnotification.internal.models.HeaderStyle
import com.moengage.richnotification.internal.models.ImageWidget
import com.moengage.richnotification.internal.models.RichPushTemplateData

/** Builds the stylized-basic template; the stand-in keeps its template for the log messages. */
class StylizedBasicTemplateBuilder(val sdkInstance: z, val templateData: RichPushTemplateData) {
    val tag = "RichPush_5.1.0_StylizedBasicTemplateBuilder"
}

/** Fills a template's remote views. */
class RemoteViewsHelper(val sdkInstance: z) {
    val tag = "RichPush_5.1.0_TemplateHelper"

    /**
     * Shows the template's first two action buttons, each opening PushTracker with its action id. The
     * payload's own buttons ([hasPayloadButtons]) are drawn by pushbase, which the stand-in has not.
     */
    fun addButtons(
        context: Context,
        pushMessage: PushMessageData,
        template: RichPushTemplateData,
        views: RemoteViews,
        actions: List<ActionButton>,
        hasPayloadButtons: Boolean
    ) {
        sdkInstance.logger.log { "$tag addButtons() : actions: $actions, payload buttons: $hasPayloadButtons" }
        val buttonIds = intArrayOf(R.id.actionButton1, R.id.actionButton2)
        actions.take(buttonIds.size).forEachIndexed { index, action ->
            views.setTextViewText(buttonIds[index], action.text)
            views.setViewVisibility(buttonIds[index], View.VISIBLE)
            views.setOnClickPendingIntent(
                buttonIds[index],
                openAppIntent(context, pushMessage, template, action.id, index + 1)
            )
        }
    }

    /** The stand-in fetches no images: the image view is hidden and false says none was added. */
    fun addImage(
        context: Context,
        pushMessage: PushMessageData,
        template: RichPushTemplateData,
        views: RemoteViews,
        widget: ImageWidget,
        card: Card
    ): Boolean {
        sdkInstance.logger.log { "$tag addImage() : image of card ${card.id} not loaded: ${widget.content}" }
        views.setViewVisibility(R.id.imageView, View.GONE)
        return false
    }

    companion object {
        /** Fills the title and message views; both may carry simple HTML. */
        fun setTexts(views: RemoteViews, texts: DefaultText) {
            views.setTextViewText(R.id.title, HtmlCompat.fromHtml(texts.title ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
            views.setTextViewText(R.id.message, HtmlCompat.fromHtml(texts.content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
        }

        /** A click on [viewId] opens PushTracker with the push's data. */
        fun setClickIntents(
            context: Context,
            views: RemoteViews,
            viewId: Int,
            template: RichPushTemplateData,
            pushMessage: PushMessageData
        ) {
            views.setOnClickPendingIntent(viewId, openAppIntent(context, pushMessage, template, null, 0))
        }

        /** Opens pushbase's PushTracker with the push's bundle, the template name and the action id. */
        private fun openAppIntent(
            context: Context,
            pushMessage: PushMessageData,
            template: RichPushTemplateData,
            actionId: String?,
            requestCode: Int
        ): PendingIntent {
            val extras = Bundle()
            extras.putString("template_name", template.templateName)
            if (actionId != null) extras.putString("action_id", actionId)
            return PushTracker.clickIntent(context, pushMessage.payload.bundle, pushMessage.campaignId.hashCode() + requestCode, extras)
        }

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

/** Chronometer format strings by a timer's format key; the chronometer puts the time left in for %s. */
object ChronometerFormats {
    val formats: Map<String, String> = mapOf(
        "HH:MM:SS" to "%s",
        "MM:SS" to "%s",
        "ends_in" to "Ends in %s"
    )
}
