/*
 * Supplies, when invoked, the log text announcing an attempt to build the image banner text.
 */
package com.moengage.richnotification.internal.builder

internal class ImageBannerTextBuildLog(val builder: RichPushViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBannerText() : Will try to build image banner text."
  }
}
