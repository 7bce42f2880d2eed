/*
 * Supplies, when invoked, the log text announcing that an image banner build will start.
 */
package com.moengage.richnotification.internal.builder

internal class ImageBannerBuildLog(val builder: RichPushViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBanner() : Will try to build image banner."
  }
}
