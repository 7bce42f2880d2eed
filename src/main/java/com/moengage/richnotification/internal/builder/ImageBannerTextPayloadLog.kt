/*
 * Supplies a log text that embeds the expanded template payload, which is formatted only when
 * invoke is called.
 */
package com.moengage.richnotification.internal.builder

import com.moengage.richnotification.internal.models.ExpandedTemplate

internal class ImageBannerTextPayloadLog(
  val builder: RichPushViewBuilder,
  val payload: ExpandedTemplate
) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBannerText() : Template payload: $payload"
  }
}
