/*
 * Returns a fixed log message as a Function0, built only when invoke is called.
 */
package com.moengage.trigger.evaluator.internal

internal class PendingEventsLogger(cacheManager: ModuleCacheManager):Function0<String>{
	public override fun invoke(): String = "TriggerEvaluator_1.3.0_ModuleCacheManager getPendingEvents() :"
}
