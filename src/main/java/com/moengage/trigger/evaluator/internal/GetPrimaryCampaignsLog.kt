/*
 * Produces, when invoked, the owner's tag plus a getCampaignsForPrimaryEvent() message showing the
 * module and the event name.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.Module
import kotlin.jvm.functions.Function0

internal class GetPrimaryCampaignsLog(val owner: ModuleCacheManager, val module: Module, val eventName: String) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} getCampaignsForPrimaryEvent() : module = $module, event = $eventName"
    }
}
