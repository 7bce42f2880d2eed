package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message logged when a view is being removed from hierarchy.
 * @param viewHandler The Controller that handles the view-related operations for the in-app messages.
 */
class RemoveViewWillRemoveMessage(private val viewHandler: ViewHandler): Function0<Any> {
    override fun invoke(): Any {
        // Fixed text, identical on every call; it names no view or campaign.
        return "InApp_8.6.0_ViewHandler removeViewFromHierarchy() : will remove view"
    }
}
