/*
 * Yields a fixed log string saying that onAppBackground will skip syncing because the instance is
 * no longer initialised.
 */
package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

class AppBackgroundNoSyncMessage(private val controller: InAppController): Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_InAppController onAppBackground() : Instance no longer initialised, will not sync data."
    }
}
