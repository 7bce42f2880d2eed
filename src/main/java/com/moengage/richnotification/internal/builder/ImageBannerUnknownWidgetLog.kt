/*
 * Supplies the log text reporting that an unrecognized widget is skipped while the banner text is
 * built.
 */
package com.moengage.richnotification.internal.builder

internal class ImageBannerUnknownWidgetLog(val builder: RichPushViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "RichPush_5.1.0_ImageBannerBuilder buildExpandedImageBannerText() : Unknown widget. Ignoring"
  }
}
