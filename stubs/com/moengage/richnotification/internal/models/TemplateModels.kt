// Stand-in for MoEngage rich-notification's template models (RichPushTemplateData, ExpandedTemplate, widgets) read from a push payload.
package com.moengage.richnotification.internal.models

/** The expanded layout of a template: its type, widget sections and action buttons. */
class ExpandedTemplate(val type: String, val sections: List<Card> = emptyList(), val actions: List<ActionButton> = emptyList()) {
    override fun toString(): String = "ExpandedTemplate(type=$type, sections=$sections, actions=$actions)"
}

/** A rich template: its name, texts and expanded layout. */
open class RichPushTemplateData(
    val templateName: String,
    val texts: DefaultText = DefaultText(null, null),
    val expandedTemplate: ExpandedTemplate? = null,
    val theme: String? = null,
    val style: HeaderStyle? = null
) {
    override fun toString(): String = "RichPushTemplateData(templateName=$templateName, expandedTemplate=$expandedTemplate)"
}

/** Colours of a template's app-info header, as colour strings such as "#FF0000". */
class HeaderStyle(val appNameColor: String?, val timeColor: String?)

/** The title and message a template shows. */
class DefaultText(val title: String?, val content: String?) {
    override fun toString(): String = "DefaultText(title=$title, content=$content)"
}

/** A button of the expanded template; a click opens the app with [id] as the action. */
class ActionButton(val id: String, val text: String) {
    override fun toString(): String = "ActionButton(id=$id, text=$text)"
}

/** A section of the expanded template and its widgets. */
class Card(val id: Int, val widgets: List<Widget>) {
    override fun toString(): String = "Card(id=$id, widgets=$widgets)"
}

/** How a widget is drawn. */
open class Style

/** A text colour as a colour string such as "#FF0000". */
class ColorStyle(val color: String?) : Style()

/** A widget of a section: type 0 an image, 1 a chronometer, 2 a progress bar. */
open class Widget(val type: Int, val name: String, val content: String, val style: Style?) {
    override fun toString(): String = "Widget(type=$type, name=$name, content=$content)"
}

/** An image widget; [content] is the image's address. */
class ImageWidget(name: String, content: String, style: Style?) : Widget(0, name, content, style)

/** A countdown shown in [TimerProperties.format]. */
class ChronometerWidget(name: String, content: String, style: Style?, val timer: TimerProperties) :
    Widget(1, name, content, style)

/** A progress bar widget. */
class ProgressWidget(name: String, content: String, style: Style?) : Widget(2, name, content, style)

/** A timer: the key of its display format, its start (wall clock, ms) and its length (ms). */
class TimerProperties(val format: String, val startTime: Long, val offset: Long)

/** The state of a progress template: its timer and its progress from 0 to 100 (-1 hides the bar). */
class ProgressData(val timer: TimerProperties, val progress: Int)

/** A timer or progress template. */
class TimerTemplateData(
    templateName: String,
    texts: DefaultText,
    expandedTemplate: ExpandedTemplate?,
    theme: String? = null,
    style: HeaderStyle? = null
) : RichPushTemplateData(templateName, texts, expandedTemplate, theme, style)
