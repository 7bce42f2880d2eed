package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message logged when the creation of an HTML in-app fails.
 *
 * @param viewHandler The Controller that handles the view-related operations for the in-app messages.
 */
class HtmlCreationFailedMessage(private val viewHandler: ViewHandler) : Function0<Any> {
    override fun invoke(): Any {
        // Fixed text; neither a campaign id nor a failure cause is included.
        return "InApp_8.6.0_ViewHandler addInAppToViewHierarchy() : HTML InApp Creation failed."
    }
}
