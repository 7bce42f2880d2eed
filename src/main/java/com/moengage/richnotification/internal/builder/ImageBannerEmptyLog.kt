/*
 * Supplies the log text naming the banner build method, with no further detail.
 */
package com.moengage.richnotification.internal.builder

internal class ImageBannerEmptyLog(val builder: RichPushViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBanner() : "
  }
}
