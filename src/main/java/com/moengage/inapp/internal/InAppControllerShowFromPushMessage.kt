/*
 * Produces the showInAppFromPush log message prefix from the controller's tag when invoked.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class InAppControllerShowFromPushMessage(private val inAppController: InAppController) :
    Function0<String> {
    override fun invoke(): String = "${inAppController.tag} showInAppFromPush() : "
}
