/*
 * Builds a log line pairing a nudge position with the processing flag, which is fixed at
 * construction and cannot change afterwards.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.model.enums.InAppPosition

class NudgePositionProcessingMessage(
    private val position: InAppPosition,
    private val isProcessing: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return "InApp_8.6.0_InAppModuleManager isNudgePositionProcessing(): position: $position: isNudgeProcessing: $isProcessing"
    }
}
