/*
 * Returns a fixed log line, prefixed with TAG, saying the module will initialise if needed.
 */
package com.moengage.inapp.internal

internal object InitialiseModuleLog : Function0<String> {

    override fun invoke(): String {
        return "$TAG initialiseModule() : Will initialise module if needed."

    }

}
