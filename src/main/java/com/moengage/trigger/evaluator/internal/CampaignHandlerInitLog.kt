/*
 * Produces, when invoked, the owner's tag plus a completed-initialisation message naming the
 * owner's instanceName.
 */
package com.moengage.trigger.evaluator.internal

import kotlin.jvm.functions.Function0

internal class CampaignHandlerInitLog(val owner: CampaignHandler) : Function0<String> {
    override fun invoke(): String {
        return "${owner.tag} onSdkInitialised() : initialisation setup for ${owner.instanceName} completed"
    }
}
