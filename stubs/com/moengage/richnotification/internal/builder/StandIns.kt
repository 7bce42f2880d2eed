// Stand-in for MoEngage rich-notification's StylizedBasicTemplateBuilder and RemoteViewsHelper, which the in-tree builders and their log messages name.
package com.moengage.richnotification.internal.builder

import com.moengage.core.internal.model.z
import com.moengage.richnotification.internal.models.RichPushTemplateData

/** Builds the stylized-basic template; the stand-in keeps its template for the log messages. */
class StylizedBasicTemplateBuilder(val sdkInstance: z, val templateData: RichPushTemplateData) {
    val tag = "RichPush_5.1.0_StylizedBasicTemplateBuilder"
}

/** Fills a template's remote views. */
class RemoteViewsHelper(val sdkInstance: z) {
    val tag = "RichPush_5.1.0_TemplateHelper"
}
