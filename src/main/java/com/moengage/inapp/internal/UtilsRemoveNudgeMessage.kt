/*
 * Builds a log message for removing processing and visible nudges from cache, naming the position
 * and campaign id passed in.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.model.enums.InAppPosition
import kotlin.jvm.functions.Function0

internal class UtilsRemoveNudgeMessage(
    private val position: InAppPosition,
    private val campaignId: String
) :
    Function0<String> {
    override fun invoke(): String {
        return "InApp_8.6.0_Utils removeProcessingAndVisibleNudgeFromCache() : position: $position campaignId: $campaignId"
    }
}
