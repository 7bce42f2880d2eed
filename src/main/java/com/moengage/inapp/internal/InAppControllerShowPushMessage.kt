/*
 * Returns the showInAppFromPush log prefix from the controller's tag, the same text
 * InAppControllerShowFromPushMessage builds.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class InAppControllerShowPushMessage(private val inAppController: InAppController) :
    Function0<String> {

    override fun invoke(): String {
        return "${inAppController.tag} showInAppFromPush() : "
    }
}
