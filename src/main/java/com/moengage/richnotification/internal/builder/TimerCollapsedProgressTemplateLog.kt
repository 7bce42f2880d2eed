/*
 * Builds a tag-prefixed log text naming the template being built as a collapsed progress
 * notification.
 */
package com.moengage.richnotification.internal.builder

internal class TimerCollapsedProgressTemplateLog(val builder: TimerTemplateBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${builder.tag} buildCollapsedProgressTemplate() : Template: ${builder.template.templateName}"
  }
}
