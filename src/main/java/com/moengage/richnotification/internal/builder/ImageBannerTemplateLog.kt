/*
 * Supplies a log text that embeds the expanded template's string form, which is formatted only
 * when the function is invoked.
 */
package com.moengage.richnotification.internal.builder

import com.moengage.richnotification.internal.models.ExpandedTemplate

internal class ImageBannerTemplateLog(val builder: RichPushViewBuilder, val template: ExpandedTemplate) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBanner() : Template: $template"
  }
}
