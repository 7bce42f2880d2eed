/*
 * Returns a log line, tagged by the nudge builder, giving the in-app position for which margins
 * are being transformed.
 */
package com.moengage.inapp.internal.engine.nudges

import com.moengage.inapp.model.enums.InAppPosition

class PositionMarginTransformLog(val nudgeBuilder: NudgeBuilder, val inAppPosition: InAppPosition) :
    Function0<String> {

    override fun invoke(): String {
        return "${nudgeBuilder.tag} transformMarginForInAppPosition() : Position: $inAppPosition"
    }
}
