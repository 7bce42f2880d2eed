/*
 * Builds a tag-prefixed log text reporting missing minimum text while building a collapsed timer
 * template.
 */
package com.moengage.richnotification.internal.builder

internal class TimerCollapsedTimerMinTextLog(val builder: TimerTemplateBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${builder.tag} buildCollapsedTimerTemplate() : Does not have minimum text."
  }
}
