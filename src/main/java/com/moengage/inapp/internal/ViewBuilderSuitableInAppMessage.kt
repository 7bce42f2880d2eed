/*
 * Builds the showNudgeInApp log line reporting the suitable campaign. The reference is read at
 * invoke time, so the line shows whatever campaign the holder contains at that moment.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.CampaignMeta
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

internal class ViewBuilderSuitableInAppMessage(
    private val viewBuilder: ViewBuilder,
    private val suitableInApp: Ref.ObjectRef<CampaignMeta>
) : Function0<String> {
    override fun invoke(): String {
        return "${viewBuilder.tag} showNudgeInApp() : Suitable InApp ${suitableInApp.element}"
    }
}
