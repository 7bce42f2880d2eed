/*
 * Supplies the log text reporting an invalid asset color and the fallback to a default.
 */
package com.moengage.richnotification.internal.builder

internal class TemplateHelperAssetColorLog(val helper: RemoteViewsHelper) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_TemplateHelper setAssetsIfRequired() : Not a valid asset color, using default."
  }
}
