package com.moengage.inapp.internal

import kotlin.jvm.functions.Function0

/**
 * Message used when the configuration of the app changes.
 */
class ConfigurationChangedMessage(
    private val module: InAppOrchestrator
) : Function0<Any> {
    private val isOrientationChanged = false

    /**
     * The prefix is read from module.tag each time invoke runs, not at construction.
     */
    override fun invoke(): Any {
        return "${module.tag} onConfigurationChanged() : $isOrientationChanged "
    }
}
