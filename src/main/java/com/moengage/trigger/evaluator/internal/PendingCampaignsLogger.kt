/*
 * Builds a log message that includes the given module's string form, produced only when invoke is
 * called.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.Module

internal class PendingCampaignsLogger(cacheManager: ModuleCacheManager, private val module: Module):Function0<String>{
	public override fun invoke(): String = "TriggerEvaluator_1.3.0_ModuleCacheManager getPendingCampaigns() : module = $module"
}
