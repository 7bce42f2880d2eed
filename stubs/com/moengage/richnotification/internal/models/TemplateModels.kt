// Stand-in for MoEngage rich-notification's template models (RichPushTemplateData, ExpandedTemplate) read from a push payload.
package com.moengage.richnotification.internal.models

/** The expanded layout of a template: its type and widget sections. */
class ExpandedTemplate(val type: String, val sections: List<Any> = emptyList(), val actions: List<Any> = emptyList()) {
    override fun toString(): String = "ExpandedTemplate(type=$type, sections=$sections, actions=$actions)"
}

/** A rich template: its name, texts and expanded layout. */
open class RichPushTemplateData(
    val templateName: String,
    val texts: Map<String, String> = emptyMap(),
    val expandedTemplate: ExpandedTemplate? = null,
    val theme: String? = null,
    val style: HeaderStyle? = null
) {
    override fun toString(): String = "RichPushTemplateData(templateName=$templateName, expandedTemplate=$expandedTemplate)"
}

/** Colours of a template's app-info header, as colour strings such as "#FF0000". */
class HeaderStyle(val appNameColor: String?, val timeColor: String?)
