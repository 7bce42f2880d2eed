/*
 * Builds, when invoked, the updateEvaluationPathAvailableStatus log text naming the given module.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.Module

internal class ModuleLogLambda(
    private val cacheManager: ModuleCacheManager, private val module: Module
) : Function0<String> {

    /**
     * This field is fixed at true, so every message reports the path as available whatever the
     * constructor arguments are.
     */
    private val isPathAvailable = true

    override operator fun invoke(): String {
        return "TriggerEvaluator_1.3.0_ModuleCacheManager updateEvaluationPathAvailableStatus() : module = $module, isPathAvailable = $isPathAvailable"
    }
}
