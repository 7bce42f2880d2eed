/*
 * Produces, when invoked, the owner's tag plus a getCampaignPath() message showing the module's
 * string form.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.trigger.evaluator.internal.models.Module
import kotlin.jvm.functions.Function0

internal class GetCampaignPathLog(val owner: ModuleCacheManager, val module: Module) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} getCampaignPath() : module = $module"
    }
}
