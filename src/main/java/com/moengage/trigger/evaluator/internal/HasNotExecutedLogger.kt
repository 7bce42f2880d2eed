/*
 * Implements Function0 so that a fixed log message string is produced only when invoke is called.
 */
package com.moengage.trigger.evaluator.internal

internal class HasNotExecutedLogger(handler: CampaignHandler):Function0<String>{
	public override fun invoke(): String = "TriggerEvaluator_1.3.0_CampaignHandler evaluateHasNotExecutedCampaign() : processing campaign"
}
