package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message for building the auto dismiss runnable of a campaign.
 * @param viewHandler The Controller to handle the view.
 */
class AutoDismissRunnableMessage(private val viewHandler: ViewHandler) : Function0<Any> {
    override fun invoke(): Any {
        // Fixed text: only the class and method prefix, no campaign detail included.
        return "InApp_8.6.0_ViewHandler getAutoDismissRunnableForCampaign() : "
    }
}
