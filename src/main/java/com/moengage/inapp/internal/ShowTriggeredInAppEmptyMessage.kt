package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message for trying to show a triggered in-app, without the payload.
 *
 * @param handler The TriggeredInAppController responsible for handling the triggered in-app.
 */
class ShowTriggeredInAppEmptyMessage(private val handler: TriggeredInAppHandler) : Function0<Any> {
    /**
     * Same prefix as ShowTriggeredInAppMessage, with no payload appended; text fixed on every
     * call.
     */
    override fun invoke(): Any {
        return "InApp_8.6.0_TriggeredInAppHandler showTriggeredInAppIfPossible() : "
    }
}
