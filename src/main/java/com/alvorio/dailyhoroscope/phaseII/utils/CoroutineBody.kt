/*
 * Implements the function type of a coroutine block directly, so a Java subclass only overrides
 * runBody.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A job body that Java code hands to `BuildersKt.launch` as the coroutine block: the coroutine
 * runs [runBody] on the launch's dispatcher and completes when it returns.
 */
abstract class CoroutineBody : (CoroutineScope, Continuation<*>) -> Any? {
    abstract fun runBody()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        runBody()
        // Returning Unit, never a suspension marker, ends the coroutine as soon as runBody
        // returns.
        return Unit
    }
}
