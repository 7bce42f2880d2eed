/*
 * Returns a log line, tagged by the nudge builder, with that builder's viewCreationMeta as read
 * when invoke runs.
 */
package com.moengage.inapp.internal.engine.nudges

class ViewCreationMetaLog(val nudgeBuilder: NudgeBuilder) : Function0<String> {

    override fun invoke(): String {
        return "${nudgeBuilder.tag} transformMarginForInAppPosition() : viewCreationMeta: ${nudgeBuilder.viewCreationMeta}"
    }
}
