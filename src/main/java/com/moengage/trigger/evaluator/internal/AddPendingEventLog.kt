/*
 * Produces, when invoked, the owner's tag plus an addEventToPendingEvents() message showing both
 * the module and the campaign data event.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.CampaignData
import com.moengage.trigger.evaluator.internal.models.Module
import kotlin.jvm.functions.Function0

internal class AddPendingEventLog(val owner: ModuleCacheManager, val module: Module, val event: CampaignData) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} addEventToPendingEvents() : module = $module, event = $event"
    }
}
