// Stand-in for MoEngage rich-notification's handler and payload parser: reads the template that a push's moeFeatures names and builds its expanded view with the in-tree builders.
package com.moengage.richnotification.internal

import android.content.Context
import com.moengage.core.internal.model.z
import com.moengage.pushbase.internal.model.PushMessageData
import com.moengage.richnotification.internal.builder.RemoteViewsHelper
import com.moengage.richnotification.internal.builder.RichPushViewBuilder
import com.moengage.richnotification.internal.builder.TimerTemplateBuilder
import com.moengage.richnotification.internal.models.ActionButton
import com.moengage.richnotification.internal.models.Card
import com.moengage.richnotification.internal.models.ChronometerWidget
import com.moengage.richnotification.internal.models.ColorStyle
import com.moengage.richnotification.internal.models.DefaultText
import com.moengage.richnotification.internal.models.ExpandedTemplate
import com.moengage.richnotification.internal.models.ImageWidget
import com.moengage.richnotification.internal.models.ProgressData
import com.moengage.richnotification.internal.models.ProgressWidget
import com.moengage.richnotification.internal.models.TimerProperties
import com.moengage.richnotification.internal.models.TimerTemplateData
import com.moengage.richnotification.internal.models.Widget
import org.json.JSONArray
import org.json.JSONObject

/**
 * moeFeatures is JSON text: {"richPush": {"displayName", "defaultText": {"title", "body"}, "theme",
 * "timer": {"duration" (seconds), "format"}, "expanded": {"type", "cards": [{"id", "widgets": [{"type",
 * "content", "style": {"color"}}]}], "actionButton": [{"id", "name"}]}}}. Types: timer and
 * timerWithProgressbar (TimerTemplateBuilder), imageBanner (RichPushViewBuilder).
 */
internal object RichNotificationHandler {

    /** Builds the template into the push's expanded view; false leaves the plain notification. */
    fun buildTemplate(context: Context, pushMessage: PushMessageData, sdkInstance: z): Boolean {
        val richPush = pushMessage.payload.bundle.getString("moeFeatures")
            ?.let { JSONObject(it).optJSONObject("richPush") } ?: return false
        val timerJson = richPush.optJSONObject("timer") ?: JSONObject()
        val timer = TimerProperties(timerJson.optString("format"), System.currentTimeMillis(), timerJson.optLong("duration") * 1000)
        val expanded = richPush.optJSONObject("expanded")?.let {
            ExpandedTemplate(it.getString("type"), cards(it.optJSONArray("cards"), timer), actions(it.optJSONArray("actionButton")))
        }
        val texts = richPush.optJSONObject("defaultText") ?: JSONObject()
        val template = TimerTemplateData(
            richPush.optString("displayName"), DefaultText(texts.optString("title"), texts.optString("body")),
            expanded, richPush.optString("theme", null)
        )
        sdkInstance.logger.log { "RichPush_5.1.0_RichNotificationHandler buildTemplate() : $template" }
        // Only these three types are built here, and any other type gives false in this stub,
        // unlike MoEngage's handler, which also builds its other templates, such as the
        // stylized-basic and carousel ones.
        return when (expanded?.type) {
            "timer" -> TimerTemplateBuilder(context, template, pushMessage, sdkInstance, ProgressData(timer, -1))
                .buildExpandedTimerTemplate()
            "timerWithProgressbar" -> TimerTemplateBuilder(context, template, pushMessage, sdkInstance, ProgressData(timer, 0))
                .buildExpandedProgressTemplate()
            "imageBanner" -> {
                val builder = RichPushViewBuilder(context, template, pushMessage, sdkInstance)
                val views = builder.buildExpandedViews(false)
                builder.populateViews(RemoteViewsHelper(sdkInstance), views, true)
                pushMessage.notification.expandedView = views
                true
            }
            else -> false
        }
    }

    private fun cards(json: JSONArray?, timer: TimerProperties): List<Card> = (0 until (json?.length() ?: 0)).map { i ->
        val card = json!!.getJSONObject(i)
        val widgets = card.optJSONArray("widgets") ?: JSONArray()
        Card(card.optInt("id"), (0 until widgets.length()).mapNotNull { widget(widgets.getJSONObject(it), timer) })
    }

    private fun widget(json: JSONObject, timer: TimerProperties): Widget? {
        val style = json.optJSONObject("style")?.let { ColorStyle(it.optString("color")) }
        val content = json.optString("content")
        return when (json.optString("type")) {
            "image" -> ImageWidget("image", content, style)
            "timer" -> ChronometerWidget("timer", content, style, timer)
            "progressbar" -> ProgressWidget("progressbar", content, style)
            else -> null
        }
    }

    private fun actions(json: JSONArray?): List<ActionButton> = (0 until (json?.length() ?: 0)).map {
        val action = json!!.getJSONObject(it)
        ActionButton(action.optString("id"), action.optString("name"))
    }
}
