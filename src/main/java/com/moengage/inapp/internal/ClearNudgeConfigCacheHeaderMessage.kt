package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message: Clearing the nudge in-app configuration cache.
 *
 * @param module The module of the in-app.
 */
class ClearNudgeConfigCacheHeaderMessage(private val module: InAppOrchestrator) : Function0<Any> {
    override fun invoke(): Any {
        // Text ends right after the colon; only the module tag and method name appear.
        return "${module.tag} clearNudgeInAppConfigCache():"
    }
}
