package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message logged when the InApp module is being initialised.
 */
object InitialiseModuleMessage: Function0<Any> {
    /**
     * One shared instance suffices, as the text carries no state.
     */
    override fun invoke(): Any {
        return "InApp_8.6.0_InAppModuleManager initialiseModule() : Initialising InApp module"
    }
}
