/*
 * Supplies the clearData log message prefix, built from the controller's tag when invoked.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

internal class InAppControllerClearDataMessage(private val inAppController: InAppController) :
    Function0<String> {
    override fun invoke(): String {
        return "${inAppController.tag} clearData() : "
    }
}
